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
        // All values share one private file, so any writer of this configuration must use the same
        // file name.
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
        // Sending stays on until the configuration turns it off.
        return prefs(context).getBoolean("send_ad_statistic", true);
    }

    public static boolean isUseMobVistaSdk(Context context) {
        return prefs(context).getBoolean("use_mobvista_sdk", true);
    }

    /** Minutes that cached native ads stay fresh. */
    public static int getFBAdIntermit(Context context) {
        // Read as an int. A value stored under this key with another type makes getInt throw.
        return prefs(context).getInt("fb_ad_intermit", 30);
    }

    public static String getFbNativePid(Context context) {
        return prefs(context).getString("fb_native_pid", "");
    }

    public static String getFbProPopupPid(Context context) {
        return prefs(context).getString("fb_pro_popup_pid", "");
    }

    public static String getFbChargingPid(Context context) {
        return prefs(context).getString("fb_charging_pid", "");
    }

    public static String getFbBoostPid(Context context) {
        return prefs(context).getString("fb_boost_pid", "");
    }

    /** DU placement ids are numbers; 0 means none. */
    public static int getDuProPopupPid(Context context) {
        return prefs(context).getInt("du_pro_popup_pid", 0);
    }

    public static int getDuChargingPid(Context context) {
        return prefs(context).getInt("du_charging_pid", 0);
    }

    public static int getDuBoostPid(Context context) {
        return prefs(context).getInt("du_boost_pid", 0);
    }

    public static String getYeahNativePid(Context context) {
        return prefs(context).getString("yeah_native_pid", "");
    }

    /** Which networks the pop-up and boost dialogs rotate through, e.g. "fb_our_yeah_bat_du". */
    public static String getPopupAdCtr(Context context) {
        // Without configuration, both dialogs use the same four-name list.
        return prefs(context).getString("popup_ad_ctr", "fb_our_yeah_bat");
    }

    public static String getBoostAdCtr(Context context) {
        return prefs(context).getString("boost_ad_ctr", "fb_our_yeah_bat");
    }

    public static boolean isOnlyShowFBAd(Context context) {
        return prefs(context).getBoolean("only_show_fb_ad", false);
    }

    public static boolean isShowAerServAd(Context context) {
        return prefs(context).getBoolean("show_aerserv_ad", false);
    }

    public static boolean isPopupClickBlankNotClose(Context context) {
        return prefs(context).getBoolean("popup_click_blank_not_close", false);
    }

    public static boolean isPopupShowUpper(Context context) {
        return prefs(context).getBoolean("popup_show_upper", false);
    }

    public static void savePopupAdShow(Context context) {
        // Stores wall-clock milliseconds, so a change of the device clock shifts later
        // comparisons.
        prefs(context).edit().putLong("popup_ad_show_time", System.currentTimeMillis()).apply();
    }

    public static void saveLastShowChargingTime(Context context) {
        prefs(context).edit().putLong("last_show_charging_time", System.currentTimeMillis()).apply();
    }

    /** The remote switch of one ad place; an ad shows unless the configuration turns it off. */
    public static boolean shouldShowAd(Context context, String adId) {
        // The key is "show_" plus the place id, for example "show_popup" for the id "popup".
        return prefs(context).getBoolean("show_" + adId, true);
    }

    /** When the desktop ad shortcut was placed; 0 while it never was. */
    public static long getAddDesktopAdTime(Context context) {
        return prefs(context).getLong("add_desktop_ad_time", 0);
    }

    public static void saveAddDesktopAdTime(Context context) {
        // Each call overwrites the earlier time.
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
