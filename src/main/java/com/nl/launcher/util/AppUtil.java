package com.nl.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.launcher.PrimeFeaturesPrefActivity;

public final class AppUtil {
    /** Opens the package's page in the store app, else in the browser. */
    public static void gotoGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setPackage("com.android.vending");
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
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static boolean isPrimeUser(Context context) {
        return PrimeKeyHelper.isPrimeUser(context);
    }

    /** Opens the prime screen for a place. It may be called from any thread. */
    public static void showPremiumDialog(Context context, String place) {
        Intent intent = new Intent(context, PrimeFeaturesPrefActivity.class).putExtra(PrimeFeaturesPrefActivity.EXTRA_PLACE, place);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
