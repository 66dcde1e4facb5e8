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
}
