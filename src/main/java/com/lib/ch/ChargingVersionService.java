package com.lib.ch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote configuration: each value lives in one preferences file and falls back to its default.
 * Ad ids default to empty, so nothing loads until the configuration names a unit.
 */
public final class ChargingVersionService {
    public static final String PREF_FILE = "charging_version_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static String getAdMobAppid(Context context) {
        return prefs(context).getString("admob_app_id", "");
    }

    public static String getThemeAdmobReward(Context context) {
        return prefs(context).getString("theme_admob_reward", "");
    }

    public static String getAdMobPopupPid(Context context) {
        return prefs(context).getString("admob_popup_pid", "");
    }

    public static String getAdMobCPPid(Context context) {
        return prefs(context).getString("admob_cp_pid", "");
    }

    public static String getMopubNativePid(Context context) {
        return prefs(context).getString("mopub_native_pid", "");
    }

    public static boolean isSendAdStatistic(Context context) {
        return prefs(context).getBoolean("send_ad_statistic", true);
    }

    public static boolean isUseMobVistaSdk(Context context) {
        return prefs(context).getBoolean("use_mobvista_sdk", true);
    }

    /** Minutes that cached native ads stay fresh. */
    public static int getFBAdIntermit(Context context) {
        return prefs(context).getInt("fb_ad_intermit", 30);
    }

    /** The remote switch of one ad place; an ad shows unless the configuration turns it off. */
    public static boolean shouldShowAd(Context context, String adId) {
        return prefs(context).getBoolean("show_" + adId, true);
    }

    /** When the desktop ad shortcut was placed; 0 while it never was. */
    public static long getAddDesktopAdTime(Context context) {
        return prefs(context).getLong("add_desktop_ad_time", 0);
    }

    public static void saveAddDesktopAdTime(Context context) {
        prefs(context).edit().putLong("add_desktop_ad_time", System.currentTimeMillis()).apply();
    }

    public static void saveChargingFBSlideTime(Context context) {
        prefs(context).edit().putLong("charging_fb_slide_time", System.currentTimeMillis()).apply();
    }

    /** The newest version the store offers (0: none known) and the link to it. */
    public static int getUpdateVersionCode(Context context) {
        return prefs(context).getInt("update_version_code", 0);
    }

    public static String getUpdateLink(Context context) {
        return prefs(context).getString("update_link", "");
    }
}
