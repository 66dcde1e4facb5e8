/*
 * Static helpers for opening store pages, checking prime status and spotting users who came to the
 * current version by an update. Store links try the store app first and fall back to a web URL.
 * isOldUser and setCurrentVersion share the "pref_current_version" value: the first compares the
 * installed version code against it, and the second records the code.
 */
package com.nl.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.launcher.PrimeFeaturesPrefActivity;

public final class AppUtil {
    /** Opens the package's page in the store app, else in the browser. */
    public static void gotoGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The intent is limited to the store app; if that app is missing, the catch opens the web
        // page instead.
        intent.setPackage("com.android.vending");
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            gotoGooglePlayByUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void gotoGooglePlayByUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no app able to open the URL, the failure is dropped and nothing opens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static boolean isPrimeUser(Context context) {
        // Prime status is decided entirely by PrimeKeyHelper.
        return PrimeKeyHelper.isPrimeUser(context);
    }

    /**
     * A user who came to this version by an update, not by a fresh install, until the version is
     * recorded by setCurrentVersion.
     */
    public static boolean isOldUser(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A fresh install has the same first-install and last-update times, so it gives false.
        // After an update to version code 42 with nothing stored (default 0), it gives true until
        // 42 is recorded.
        return info != null && info.firstInstallTime != info.lastUpdateTime
                && PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_current_version", 0) != info.versionCode;
    }

    public static void setCurrentVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info != null) {
            // apply writes in the background, so the call returns before the value is on disk.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_current_version", info.versionCode).apply();
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the prime screen for a place. It may be called from any thread. */
    public static void showPremiumDialog(Context context, String place) {
        Intent intent = new Intent(context, PrimeFeaturesPrefActivity.class).putExtra(PrimeFeaturesPrefActivity.EXTRA_PLACE, place);
        // The new task flag lets a context that is not an activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
