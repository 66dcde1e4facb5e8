/*
 * Stores and reads the launcher's user settings as static getter and setter pairs over the default
 * SharedPreferences of whatever Context is passed in; only the first-run welcome flag uses a
 * separate private preferences file. There is no instance state: the preference file is the state
 * shared by every method, and each getter supplies its default at read time, sometimes from
 * resources, another preference key or static fields of other launcher classes. Most setters write
 * with apply, so the in-memory value changes at once and the disk write follows later, while a few
 * use commit to write before returning. Some setters also act beyond storage: they call into
 * LauncherModel, send a broadcast, set a static flag on Launcher or tick a LauncherSetting
 * checkbox. restorePrefValue rewrites or removes a large set of these keys in one commit and then
 * asks LauncherProvider to preset its defaults.
 */
package com.nl.launcher.setting.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.launcher.nl.R;
import com.lib.ch.ChargingVersionService;
import com.nl.launcher.AppsCustomizePagedView;
import com.nl.launcher.Launcher;
import com.nl.launcher.LauncherModel;
import com.nl.launcher.LauncherProvider;
import com.nl.launcher.LauncherSetting;
import com.nl.launcher.PageIndicator;
import com.nl.notificationtoolbar.NotificationToolbarMoreActivity;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the launcher setting data manager
 * 1. preference
 */
public final class SettingData {
	/**
	 * Default folder grid limits: index 0 is the row count and index 1 the column count.
	 * getMaxFolderGridRow, getMaxFolderGridColumn and restorePrefValue all read from it, so a
	 * change here moves the unset default and the restored value together.
	 */
	private static final int folderSize[] = {4, 4};
	/**
	 * Default returned by getNotificationAppsPkg for the gesture keys; because it is null, callers
	 * reading those keys must cope with a null result until something has been stored.
	 */
	private static final String DEFAULT_GESTURE_APP = null;

	/**
	 * Makes no decision of its own and stores nothing; the answer comes entirely from
	 * ChargingVersionService for the given ad id.
	 */
	public static boolean shouldShowAd(Context context, String adId) {
		return ChargingVersionService.shouldShowAd(context, adId);
	}

	/**
	 * This returns true once per calendar day for each ad id. The saved day starts at -1,
	 * so the first call always returns true.
	 */
	public static boolean shouldAddRedPoint(Context context, String adId) {
		Calendar c = Calendar.getInstance();
		// DAY_OF_YEAR never exceeds 366, so it stays inside the three low decimal digits and the
		// year sits above them; day 45 of year Y encodes as Y*1000+45. saveAdRedPoint must build
		// the value with exactly the same formula.
		int day = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The key is built by concatenation, so a null adId is stored under
		// "desktop_ad_redpoint_null" and is shared by every null caller.
		int previousDay = sp.getInt("desktop_ad_redpoint_" + adId, -1);
		// The day carries its year, so it still grows when the year rolls over.
		return day > previousDay;
	}

	/**
	 * This stores today's year and day-of-year for the ad id, which makes shouldAddRedPoint return false
	 * for the rest of that day.
	 */
	public static void saveAdRedPoint(Context context, String adId) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		Calendar c = Calendar.getInstance();
		// Same encoding as in shouldAddRedPoint; if the two formulas drifted apart, the red point
		// would either never return or never clear.
		int day = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
		editor.putInt("desktop_ad_redpoint_" + adId, day);
		// apply updates the in-memory preferences immediately, so a shouldAddRedPoint call right
		// after this already returns false even before the disk write finishes.
		editor.apply();
	}

    public static String getDrawerOrientation(Context context) {
        // Returns the raw stored string; the default "Horizontal" is the value
        // getIsVerticalOrientation treats as not vertical.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("pref_drawer_slide_orientation", "Horizontal");
    }

    public static void setDrawerOrientation(Context context, String orientation) {
        // Stores whatever string is passed; getIsVerticalOrientation only recognizes the four
        // orientation resource strings, so other values read as horizontal there.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("pref_drawer_slide_orientation", orientation).apply();
    }
    
    public static String getDrawerTransitionAnimation(Context context) {
    	// Default "Zoom" matches the value restorePrefValue writes for this key.
    	return PreferenceManager.getDefaultSharedPreferences(context)
    			.getString("pref_drawer_transition_animation", "Zoom");
    }

    public static void setDrawerTransitionAnimation(Context context, String animation) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
    			.putString("pref_drawer_transition_animation", animation).apply();
    }

    public static String getFolderTransitionAnimation(Context context) {
    	// There is no setter for this key in this class; restorePrefValue resets it to the same
    	// "Zoom" default.
    	return PreferenceManager.getDefaultSharedPreferences(context)
    			.getString("pref_folder_transition_animation", "Zoom");
    }

    public static boolean getIsVerticalOrientation(Context context) {
        // Reads the same key and default as getDrawerOrientation.
        String orientation = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("pref_drawer_slide_orientation", "Horizontal");
        // Returns true only when the stored value equals one of the four resource strings and is
        // not the literal "Horizontal"; with nothing stored the default "Horizontal" fails the
        // last check, so the result is false even if a resource string also reads "Horizontal".
        return (TextUtils.equals(context.getResources().getString(R.string.pref_drawer_orientation_vertical), orientation)
                || TextUtils.equals(context.getResources().getString(R.string.pref_drawer_orientation_n_style),orientation)
                || TextUtils.equals(context.getResources().getString(R.string.pref_drawer_orientation_vertical_category),orientation)
                || TextUtils.equals(context.getResources().getString(R.string.pref_drawer_orientation_list),orientation))
                && !TextUtils.equals("Horizontal", orientation);
    }

    public static String getDesktopTransition(Context context) {
    	// Both branches of the theme check read the same key with the same "Standard" default, so
    	// the result does not depend on Launcher.isGalaxySTheme().
    	return Launcher.isGalaxySTheme() ? PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_transition_effect", "Standard")
    			: PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_transition_effect", "Standard");
    }

    public static String getDrawerTransition(Context context) {
    	// Default "Standard"; pass the result to getTransitionEffect to get the numeric effect
    	// code.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_transition_effect", "Standard");
    }
    
    /**
     * Maps an effect name to an integer code by exact, case-sensitive comparison; any name not
     * listed, including null and the default "Standard", falls through to 4097. For example
     * "Standard" returned by getDrawerTransition matches no branch and yields 4097, while "Flip"
     * yields 4114.
     */
    public static int getTransitionEffect(String effect) {
    	// The comparison is called on the literal, so a null effect is safe and simply reaches the
    	// final fallback.
    	if ("None".equals(effect)) {
    		return 4096;
    	} else if ("Stack".equals(effect)) {
    		return 4115;
    	} else if ("Accordian".equals(effect)) {
    		return 4116;
    	} else if ("Wave".equals(effect)) {
    		return 4117;
    	} else if ("InAndOut".equals(effect)) {
    		return 4118;
    	} else if("TouchWiz".equals(effect)) {
    		return 4119;
    	}else if("ZoomIn".equals(effect)){
    		return 4099;
    	}else if("ZoomOut".equals(effect)){
    		return 4100;
    	}else if("RotateUp".equals(effect)){
    		return 4101;
    	}else if("RotateDown".equals(effect)){
    		return 4102;
    	}else if("Flip".equals(effect)){
    		return 4114;
    	}else if("CubeOut".equals(effect)){
			return 4112;
		}else if("CubeIn".equals(effect)){
    		return 4105;
    	}else if("CylinderOut".equals(effect)){
			return 4104;
		}else if("CylinderIn".equals(effect)){
			return 4103;
		} else if("Tablet".equals(effect)){
			return 4098;
		}else{
    		return 4097;
    	}
    }    

    public static int getAppsSort(Context context) {
    	// The value is kept as a String, so a non-numeric stored value makes Integer.parseInt
    	// throw NumberFormatException; the default "0" parses to 0.
    	String sort = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_apps_sort_new_second", "0");
    	return Integer.parseInt(sort);
    }
    
    public static void setAppsSort(Context context, int sort) {
    	// Written with putString rather than putInt so that getAppsSort can read it back with
    	// getString; storing an int under this key would make that getString call throw
    	// ClassCastException.
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_apps_sort_new_second", String.valueOf(sort)).apply();
    }
    
    public static int getDesktopStyleWallpaper(Context context) {
    	// The default depends on the running platform: "0" on JELLY_BEAN or newer, "1" before it.
    	// restorePrefValue writes the same expression, so the restored value equals this default.
    	String style = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_desktop_style_to_select_wallpaper", Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? "0" : "1");
    	return Integer.parseInt(style);
    }

    public static int getShortcutDeskLock(Context context) {
    	// Stored as an int, unlike many neighboring settings that are numeric strings; 14 is the
    	// value returned until setShortcutDeskLock is called.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_shortcut_desk_lock", 14);
    }
    
    public static void setShortcutDeskLock(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putInt("pref_shortcut_desk_lock", value).apply();
    }

    public static boolean getShortcutEnableTrunOffScreen(Context context) {
    	// Default false; the method name keeps its spelling "Trun" and reads the key spelled
    	// "turn".
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_shortcut_enable_turn_off_screen", false);
    }
    
    public static void setShortcutEnableTrunOffScreen(Context context, Boolean value) {
        // The Boolean parameter is unboxed by putBoolean, so passing null throws
        // NullPointerException before anything is written.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putBoolean("pref_shortcut_enable_turn_off_screen", value).apply();
    }

    public static boolean isFirstAddClassifyFolder(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_add_classify_folder",false);
    }
    public static void setFirstAddClassifyFolder(Context context){
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean("pref_first_add_classify_folder",false).apply();
    }

    public static boolean isFirstEnableListenerService(Context context){
        // Returns true until setFirstEnableListenerService stores false, which lets callers run a
        // first-time step once.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_enable_permission",true);
    }
    public static void setFirstEnableListenerService(Context context,boolean value){
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean("pref_first_enable_permission",value).apply();
    }

    public static boolean getTidyIconWithRarely(Context context) {
        // Default true; setTidyIconWithRarely stores the caller's value.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("tidy_icon_with_rarely",true);
    }
    public static void setTidyIconWithRarely(Context context,boolean value){
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean("tidy_icon_with_rarely",value).apply();
    }

    public static int getDefaultHomeScreen(Context context) {
        // Returns -1 when no default page was ever chosen, so callers must handle a negative index
        // rather than use it directly.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("pref_default_home_screen_page", -1);

    }

    public static void setDefaultHomeScreen(Context context, int defaultScreen) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("pref_default_home_screen_page", defaultScreen)
                .apply();
    }

    public static float getDesktopTextSize(Context context) {
    	// Stored as a float multiplier; 1.05f here must match the value restorePrefValue writes so
    	// that restore and first run agree.
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_text_size", 1.05f);
    }

    public static void setDesktopTextSize(Context context, float textSize) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putFloat("pref_desktop_text_size", textSize).apply();
    }
    
    public static float getDrawerTextSize(Context context) {
    	// Same 1.05f default as the desktop text size, also mirrored in restorePrefValue.
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_text_size", 1.05f);
    }
    
    public static void setDrawerTextSize(Context context, float textSize) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putFloat("pref_drawer_text_size", textSize).apply();
    }
    
    public static float getFolderTextSize(Context context) {
    	// Folder labels default smaller, to 0.95f, and restorePrefValue writes the same number.
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_folder_text_size", 0.95f);
    }
    
    public static void setFolderTextSize(Context context, float textSize) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putFloat("pref_folder_text_size", textSize).apply();
    }
    
    public static float getDesktopIconScale(Context context) {
    	// Icon scale defaults to 1.0f for desktop, drawer and folder alike, and restorePrefValue
    	// resets all three to 1.0f.
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_icon_scale", 1.0f);
    }

    public static void setDesktopIconScale(Context context, float iconScale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putFloat("pref_desktop_icon_scale", iconScale).apply();
    }
    
    public static float getDrawerIconScale(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_icon_scale", 1.0f);
    }

    public static void setDrawerIconScale(Context context, float iconScale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putFloat("pref_drawer_icon_scale", iconScale).apply();
    }
    
    public static float getFolderIconScale(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_folder_icon_scale", 1.0f);
    }

    public static void setFolderIconScale(Context context, float iconScale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putFloat("pref_folder_icon_scale", iconScale).apply();
    }
    
    public static int getSearchBarLogo(Context context) {
    	// Default logo index 0, which restorePrefValue also writes.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_logo", 0);
    }

    public static void setSearchBarLogo(Context context, int logo) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("pref_search_bar_logo", logo).apply();
    }
    
    public static int getSearchBarBg(Context context) {
    	// The two package literals differ, so TextUtils.equals is always false and the second
    	// branch is taken; both branches default to 1 anyway.
    	return TextUtils.equals("com.launcher.nl", "com.launcher.ol")
                ? PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_background", 1)
                : PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_background", 1);
    }

    public static void setSearchBarBg(Context context, int bg) {
        // restorePrefValue writes 1 here in the branch that is taken, which matches the getter's
        // default.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("pref_search_bar_background", bg).apply();
    }
    
    public static int getSearchBarColor(Context context) {
    	// The literals differ, so the first branch is never taken and an unset color reads as
    	// Color.WHITE, the same value restorePrefValue writes.
    	return TextUtils.equals("com.launcher.nl", "com.launcher.ppl")
                ? PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_color", 738197503)
                : PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_color", Color.WHITE);
    }

    public static void setSearchBarColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("pref_search_bar_color", color).apply();
    }
    
    public static String getDesktopSearchPage(Context context) {
    	// The default style name "native_search_page" is also what restorePrefValue stores.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_search_page_style", "native_search_page");
    }

    public static void setDesktopSearchPage(Context context, String searchPage) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_search_page_style", searchPage).apply();
    }
    
    public static boolean getDesktopUnLockDesktop(Context context) {
    	// Unlock and lock desktop are separate boolean keys and both default false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_unlock_desktop", false);
    }
    
    public static void setDesktopUnLockDesktop(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("pref_desktop_unlock_desktop", b).apply();
    }
    
    public static boolean getDesktopLockDesktop(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_lock_desktop", false);
    }
    
    public static void setDesktopLockDesktop(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("pref_desktop_lock_desktop", b).apply();
    }

    public static boolean getDesktopHideNotificationBar(Context context) {
    	// Default false; restorePrefValue also resets it to false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_notification_bar", false);
    }

    public static void setDesktopHideNotificationBar(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("pref_desktop_hide_notification_bar", b).apply();
    }

    public static boolean getDesktopEnableWallpaperScrolling(Context context) {
    	// Wallpaper scrolling is on unless explicitly turned off; there is no setter in this class
    	// and restorePrefValue writes true.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_wallpaper_scrolling", true);
    }

    public static int getDesktopLayerColor(Context context) {
    	// Returns 0 when unset; restorePrefValue writes the same 0.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_color_layer", 0);
    }
    
    public static int getMaxFolderGridRow(Context context) {
    	// Falls back to folderSize[0], which is 4, when no row limit was stored.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_max_folder_grid_row_size", folderSize[0]);
    }

    public static void setMaxFolderGridRow(Context context, int gridRow) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_max_folder_grid_row_size", gridRow).apply();
    }

    public static int getMaxFolderGridColumn(Context context) {
    	// Falls back to folderSize[1], which is 4, when no column limit was stored.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_max_folder_grid_column_size", folderSize[1]);
    }

    public static void setMaxFolderGridColumn(Context context, int gridColumn) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_max_folder_grid_column_size", gridColumn).apply();
    }

    public static int getDrawerGridRow(Context context) {
    	// Two-level fallback: if the user key is unset, the default comes from a second key formed
    	// by concatenation, "pref_drawer_grid_row_sizepref_default_size", which itself defaults to
    	// 0 through getDrawerDefaultSize. With neither key stored the result is 0, so callers must
    	// treat 0 as not configured.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_drawer_grid_row_size", getDrawerDefaultSize(context, "pref_drawer_grid_row_size" + "pref_default_size"));
    }

    public static void setDrawerGridRow(Context context, int gridRow) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_grid_row_size", gridRow).apply();
    }

    public static int getDrawerGridColumn(Context context) {
    	// Same scheme as the row getter; the key is spelled "cloumn", and whoever fills the
    	// default through setDrawerDefaultSize must use the identical spelling in the concatenated
    	// key or this fallback stays 0.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_drawer_grid_cloumn_size", getDrawerDefaultSize(context, "pref_drawer_grid_cloumn_size" + "pref_default_size"));
    }

    public static void setDrawerGridColumn(Context context, int gridColumn) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_grid_cloumn_size", gridColumn).apply();
    }

    public static int getDesktopGridRow(Context context) {
    	// Three-level fallback: the user key, then "pref_desktop_grid_row_size_default", then the
    	// config_desktop_grid_row integer resource.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_desktop_grid_row_size", getDesktopGridRowDefault(context));
    }

    public static void setDesktopGridRow(Context context, int gridRow) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_desktop_grid_row_size", gridRow).apply();
    }

    public static int getDesktopGridColumn(Context context) {
    	// Same three-level fallback as the row getter, using the "cloumn" key spelling and the
    	// config_desktop_grid_column resource.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_desktop_grid_cloumn_size", getDesktopGridColumnDefault(context));
    }

    public static void setDesktopGridColumn(Context context, int gridColumn) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_desktop_grid_cloumn_size", gridColumn).apply();
    }
    
    public static int getDrawerLandscapeGridRow(Context context) {
    	// Landscape drawer rows use their own concatenated default key, so portrait and landscape
    	// defaults are kept apart.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_drawer_landscape_grid_row_size", getDrawerDefaultSize(context, "pref_drawer_landscape_grid_row_size" + "pref_default_size"));
    }

    public static void setDrawerLandscapeGridRow(Context context, int gridRow) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_landscape_grid_row_size", gridRow).apply();
    }
    public static int getDrawerLandscapeGridColumn(Context context) {
    	// Landscape drawer columns fall back to
    	// "pref_drawer_landscape_grid_cloumn_sizepref_default_size", and then to 0.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_drawer_landscape_grid_cloumn_size", getDrawerDefaultSize(context, "pref_drawer_landscape_grid_cloumn_size" + "pref_default_size"));
    }

    public static void setDrawerLandscapeGridColumn(Context context, int gridColumn) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_landscape_grid_cloumn_size", gridColumn).apply();
    }
    private static int getDesktopGridRowDefault(Context context) {
        // Private because it is only the fallback for getDesktopGridRow and the source of the
        // value restorePrefValue writes; the resource value is used only until
        // setDesktopGridRowDefault stores one.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("pref_desktop_grid_row_size_default",
                context.getResources().getInteger(R.integer.config_desktop_grid_row));
    }

    public static void setDesktopGridRowDefault(Context context, int gridRow) {
    	// Changes the fallback only: a row count already stored by setDesktopGridRow still wins,
    	// but restorePrefValue will later reset to this value.
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("pref_desktop_grid_row_size_default", gridRow).apply();
    }

    private static int getDesktopGridColumnDefault(Context context) {
        // Column counterpart of getDesktopGridRowDefault, with the config_desktop_grid_column
        // resource as last resort.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("pref_desktop_grid_cloumn_size_default",
            		context.getResources().getInteger(R.integer.config_desktop_grid_column));
    }

    public static void setDesktopGridColumnDefault(Context context, int gridColumn) {
    	// Changes only the column fallback and the value a later restorePrefValue applies.
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("pref_desktop_grid_cloumn_size_default", gridColumn).apply();
    }

    public static boolean getDrawerEnableQuickAZBar(Context context) {
    	// The quick A-Z bar is on by default; restorePrefValue removes the key, which brings back
    	// this true default.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_enable_quick_A_Z_bar", true);
    }

    public static void setDrawerEnableQuickAZBar(Context context) {
        // Takes no value and always stores false, so it can only switch the bar off.
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_drawer_enable_quick_A_Z_bar", false).apply();
    }

    public static boolean getDrawerEnableInfiniteScrolling(Context context) {
    	// Default true; restorePrefValue writes true as well.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_enable_infinite_scrolling", true);
    }

    public static boolean getDrawerResetPosition(Context context) {
    	// Default false, which restorePrefValue also writes.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_reset_position", false);
    }

    public static boolean getDrawerShowPagesAsCards(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_show_pages_as_cards", false);
    }
    
    private static boolean getNotificationEnableMissedCallDefault(Context context) {
    	// Private fallback for getNotificationEnableMissedCall; it reads false unless something
    	// else stored true under this key.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_missed_call_count_default", false);
    }
    public static void setNotificationEnableMissedCallDefault(Context context) {
        // Stores false under the default key, the same value the private getter already falls back
        // to.
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_more_missed_call_count_default", false).apply();
    }
    public static boolean getNotificationEnableMissedCall(Context context) {
    	// Two-level fallback: the user choice, then the separately stored default read by
    	// getNotificationEnableMissedCallDefault.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_missed_call_count", getNotificationEnableMissedCallDefault(context));
    }

    public static void setNotificationEnableMissedCall(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_more_missed_call_count", b).apply();
    }
    
    public static String getNotificationDockDefaultPhoneCom(Context context) {
    	// Components are kept as "package;class;" with a trailing semicolon; this default names
    	// the contacts dialer activity.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_call_count_dock_default", "com.android.contacts;com.android.contacts.activities.DialtactsActivity;");
    }

    public static void setNotificationDockDefaultPhoneCom(Context context, String component) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_more_missed_call_count_dock_default", component).apply();
        // After the new component is stored, a broadcast asks listeners to refresh unread counts;
        // because apply has already updated the in-memory value, a receiver reading this setting
        // sees the new component.
        context.sendBroadcast(new Intent("com.nl.launcher.ACTION_UPDATE_UNREAD"));
    }
    
    public static String getNotificationDockDefaultMessageCom(Context context) {
    	// Same "package;class;" format as the phone component, here for the messaging conversation
    	// list.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_sms_count_dock_default", "com.android.mms;com.android.mms.ui.ConversationList;");
    }

    public static void setNotificationDockDefaultMessageCom(Context context, String component) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_more_unread_sms_count_dock_default", component).apply();
        // Sends the same refresh broadcast as setNotificationDockDefaultPhoneCom.
        context.sendBroadcast(new Intent("com.nl.launcher.ACTION_UPDATE_UNREAD"));
    }
    
    public static String getNotificationDockDefaultContactCom(Context context) {
    	// Same "package;class;" format; unlike the phone and message setters, the contact and
    	// browser setters send no broadcast.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_contact_dock_default", "com.android.contacts;com.android.contacts.ContactsActivity;");
    }

    public static void setNotificationDockDefaultContactCom(Context context, String component) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_more_missed_contact_dock_default", component).apply();
    }
    
    
    public static String getNotificationDockDefaultBrowserCom(Context context) {
    	// Browser default component in the same "package;class;" format.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_browser_dock_default", "com.android.browser;com.android.browser.BrowserActivity;");
    }

    public static void setNotificationDockDefaultBrowserCom(Context context, String component) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_more_missed_browser_dock_default", component).apply();
    }
    
    
    private static boolean getNotificationEnableUnreadSMSDefault(Context context) {
    	// Private fallback for getNotificationEnableUnreadSMS, defaulting to false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_sms_count_default", false);
    }
    public static void setNotificationEnableUnreadSMSDefault(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_more_unread_sms_count_default", false).apply();
    }
    public static boolean getNotificationEnableUnreadSMS(Context context) {
    	// Two-level fallback like the missed call flag: user key first, then the stored default.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_sms_count", getNotificationEnableUnreadSMSDefault(context));
    }

    public static void setNotificationEnableUnreadSMS(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_more_unread_sms_count", b).apply();
    }
    
    public static boolean getNotificationEnableUnreadWhatsapp(Context context) {
    	// Read-only here; no setter for the WhatsApp flag exists in this class.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_whatsapp_count", false);
    }
    
    public static boolean getNotificationEnableUnreadGmail(Context context) {
    	// Default false; restorePrefValue also writes false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_gmail_count", false);
    }

    public static void setNotificationEnableUnreadGmail(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("pref_more_unread_gmail_count", b).apply();
    }
    
    public static boolean getNotificationEnableUnreadK9mail(Context context) {
    	// Default false, reset to false by restorePrefValue; no setter in this class.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_k9mail_count", false);
    }
    
    public static boolean getNotificationEnableUnreadSAMSUNGEmail(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_samsung_email_count", false);
    }
    
    public static int getWhatsAppWidgetId(Context context) {
    	// Returns -1 while no widget id has been stored, so callers must check before use.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_more_unread_whatsapp_id", -1);
    }

    public static void setWhatsAppWidgetId(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("pref_more_unread_whatsapp_id", id).apply();
    }

    public static String getNotificationToolbarMore(Context context) {
    	// The default comes from NotificationToolbarMoreActivity.DEFAULT_TOOLBAR_MORE, so that
    	// field decides what an unset toolbar shows.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_notification_toolbar_more", NotificationToolbarMoreActivity.DEFAULT_TOOLBAR_MORE);
    }

    public static void setNotificationToolbarMore(Context context, String toolbarMore) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_notification_toolbar_more", toolbarMore).apply();
    }

    public static boolean getCommonLockHiddenApp(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_lock_hidden_app", false);
    }
    public static boolean getCommonPatternVisible(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_pattern_visible", true);
    }
    public static String getCommonChangeUnlockPattern(Context context) {
    	// An empty string is returned when no pattern has been stored, so callers can use isEmpty
    	// to tell that no unlock pattern is set.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }
    public static void setCommonChangeUnlockPattern(Context context, String b) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putString("pref_common_change_unlock_pattern", b).apply();
    }
  
    public static boolean getCommonEnableAppLock(Context context) {
    	// Read-only here; default false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_enable_app_lock", false);
    }
   
    public static void setCommonEnableGuestMode(Context context, boolean b) {
        // Guest mode is a plain flag; the apps it hides live under a separate key read by
        // getCommonSetHiddenAppsForGuestMode.
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_common_enable_guest_mode", b).apply();
    }
    
    public static boolean getCommonEnableGuestMode(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_enable_guest_mode", false);
    }

    public static String getCommonSetHiddenAppsForGuestMode(Context context) {
    	// Returns the stored string as-is, or "" when nothing was stored.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_set_hidden_apps_for_guest_mode", "");
    }

    public static void setCommonSetHiddenAppsForGuestMode(Context context, String hiddenApps) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putString("pref_common_set_hidden_apps_for_guest_mode", hiddenApps).commit();
    }
    
    public static boolean getCommonEnablePrivateFolder(Context context) {
    	// Read-only here; default false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_enable_private_folder", false);
    }
    public static void setCommonEnableNotificationToolbar(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_enable_notification_toolbar", b).apply();
    }
  
    public static boolean getCommonEnableNotificationToolbar(Context context) {
    	// Default false; setCommonEnableNotificationToolbar writes the same key.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_notification_toolbar", false);
    }
    
    public static String getCommonPrivateFolderApps(Context context) {
        // Returns the stored package string, or "" when none.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("pref_common_enable_private_folder_apps", "");
    }

    public static void setCommonPrivateFolderApps(Context context, String appsPkg) {
        // Both LauncherModel calls receive the new package string and run while the preference
        // still holds the previous value; the stored value changes only after they return.
        LauncherModel.removeFoldersByHideOrPfolderSave(context, appsPkg, false);
        LauncherModel.removeShortcutByHideSystemWide(context, appsPkg);
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("pref_common_enable_private_folder_apps", appsPkg)
            .apply();
    }   
    public static void setCommonSelectApplication(Context context, String application) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putString("pref_common_select_application", application).apply();
    }
    public static String getCommonSelectApplication(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_select_application", "");
    }

    public static String getHideAppsPkg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("pref_hide_apps", "");
    }

    public static void setHideAppsPkg(Context context, String appsPkg) {
        // Same two LauncherModel calls as setCommonPrivateFolderApps but in the opposite order and
        // with true as the flag; the preference is written after both.
        LauncherModel.removeShortcutByHideSystemWide(context, appsPkg);
        LauncherModel.removeFoldersByHideOrPfolderSave(context, appsPkg, true);
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("pref_hide_apps", appsPkg)
            .apply();
    }

    public static boolean getPrefHideAppsIsRestart(Context context) {
    	// Default false; setPrefHideAppsIsRestart writes the same key.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_hide_apps_launcher_is_restart", false);
    }

    public static void setPrefHideAppsIsRestart(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_hide_apps_launcher_is_restart", b).apply();
    }

    public static boolean getPrefHideAppsIsSystemWide(Context context) {
    	// The default comes from AppsCustomizePagedView.DISABLE_ALL_APPS, so it follows that field
    	// when nothing has been stored.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_hide_apps_system_wide", AppsCustomizePagedView.DISABLE_ALL_APPS);
    }

    public static void setPrefHideAppsIsSystemWide(Context context, boolean b) {
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putBoolean("pref_hide_apps_system_wide", b).apply();
    }
    
    public static void setDIYThemeName(Context context, String themeName) {
        // Written only; no getter for this key exists in this class.
        PreferenceManager.getDefaultSharedPreferences(context)
        .edit().putString("pref_diy_theme_name", themeName).apply();
    }

    public static String getThemePackageName(Context context) {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	// The theme package and theme app name share the same default string.
    	return sp.getString("pref_theme_package_name", "com.nl.launcher.androidL");
    }

    public static void setThemePackageName(Context context, String packageName) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_theme_package_name", packageName).apply();
    }

    public static String getThemeFileName(Context context) {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	return sp.getString("theme_file_name", "");
    }

    public static void setThemeFileName(Context context, String fileName) {
    	// A null file name is stored as "", so this key never holds null when written here; the
    	// getter also defaults to "".
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("theme_file_name", fileName == null ? "" : fileName).apply();
    }

    public static String getThemeAppName(Context context) {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	// Same default as getThemePackageName.
    	return sp.getString("pref_theme_app_name", "com.nl.launcher.androidL");
    }

    public static void setThemeAppName(Context context, String appName) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_theme_app_name", appName).apply();
    }

    public static int getThemeAllIconFont(Context context) {
    	// Stored as a numeric String; non-numeric values make Integer.parseInt throw.
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_all_icon_font", "0");
    	return Integer.parseInt(value);
    }

    public static void setThemeAllIconFont(Context context, String value) {
    	// Accepts a String, so callers must pass a numeric string or getThemeAllIconFont will
    	// throw on the next read.
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_theme_all_icon_font", value).apply();
    }

    public static int getThemeAnimationSpeed(Context context) {
    	// Speed values are numeric strings defaulting to "100"; restorePrefValue writes "100".
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_animation_speed", "100");
    	return Integer.parseInt(value);
    }

    public static int getThemeScrollSpeed(Context context) {
    	// Same "100" default and string storage as the animation speed.
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_scroll_speed", "100");
    	return Integer.parseInt(value);
    }

    public static int getThemeScreenOrientation(Context context) {
    	// Numeric string defaulting to "0", which restorePrefValue also writes.
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_screen_orientation", "0");
    	return Integer.parseInt(value);
    }

    public static int getThemeAppOpenAnimationStyle(Context context) {
    	// Maps the stored style name to 0..3 by exact match: "system" 0, "slide up" 1, "circle" 2,
    	// "ripple" 3.
    	String style = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_app_open_animation", "system");
    	if ("system".equals(style)) {
    		return 0;
    	} else if ("slide up".equals(style)) {
    		return 1;
    	} else if ("circle".equals(style)) {
    		return 2;
    	} else if ("ripple".equals(style)) {
    		return 3;
    	}
    	// Any unrecognized style name gets 0, the same code as "system".
    	return 0;
    }

    public static boolean getThemeEnableFontShadows(Context context) {
    	// Default false; restorePrefValue writes false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_theme_enable_font_shadows", false);
    }

    public static String getThemeSelectFont(Context context) {
    	// The font is kept as five semicolon-terminated fields; restorePrefValue writes this same
    	// default string.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
    }

    public static void setThemeSelectFont(Context context, String font) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pref_theme_select_font", font).apply();
    }

    public static int getThemeTabInitType(Context context) {
    	// Stored as an int, default 0; no setter exists in this class.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_theme_tab_init_type", 0);
    }

    public static boolean getDesktopEnableInfiniteScrolling(Context context) {
    	// The key is spelled "destop"; restorePrefValue writes under the same spelling, so the two
    	// must change together.
    	return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_destop_enable_infinite_scrolling", false);
    }

    public static int getDesktopIndicatorType(Context context) {
    	// The default comes from PageIndicator.TYPE_NORMAL.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_pageIndicator_type", PageIndicator.TYPE_NORMAL);
    }

    public static boolean getDesktopEnableFontShadows(Context context) {
        // Default false; the key name differs from the getter name,
        // "pref_desktop_icon_label_shadow".
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_desktop_icon_label_shadow", false);
    }

    public static boolean getDesktopTransparentStatusBarClone(Context context) {
        // Default false; restorePrefValue writes false.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_desktop_transparent_status_bar_clone", false);
    }

    public static boolean getDesktopShowNotification(Context context) {
        // Default false; restorePrefValue writes false.
        return PreferenceManager.getDefaultSharedPreferences(context)
          .getBoolean("pref_desktop_show_notification", false);
    }

    public static int getDesktopIconLabelColor(Context context) {
        // Default white; setNightModeEnable and restorePrefValue write this key directly without a
        // setter.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_icon_label_color", Color.WHITE);
    }

    public static int getDockBgColor(Context context) {
        // The default is read from the hotseat_bg color resource on every call, and
        // restorePrefValue writes the same resource color.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_dock_background_color",
                ContextCompat.getColor(context, R.color.hotseat_bg));
    }

    public static void setDockBgColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_dock_background_color", color).apply();
    }

    public static int getDockBgAlpha(Context context) {
        // Default alpha 83, which restorePrefValue also writes.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_dock_background_alpha", 83);
    }

    public static void setDockBgAlpha(Context context, int alpha) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_dock_background_alpha", alpha).apply();
    }

    public static boolean getDockBgEnable(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Neither literal comparison can be true, so the last branch runs and an unset flag reads
        // as false.
        return TextUtils.equals("com.launcher.nl", "com.launcher.ol")
                ? sp.getBoolean("pref_dock_background_enable", true)
                : TextUtils.equals("com.launcher.nl", "com.launcher.ppl")
                    ? sp.getBoolean("pref_dock_background_enable", true)
                    : sp.getBoolean("pref_dock_background_enable", false);
    }

    public static void setDockBgEnable(Context context, boolean b){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_dock_background_enable", b).apply();
    }

    public static int getDockBgShape(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Both literal comparisons are false, so an unset shape reads as 1, the value
        // restorePrefValue writes in its taken branch.
        return TextUtils.equals("com.launcher.nl", "com.launcher.ol")
                ? sp.getInt("pref_dock_background_shape", 2)
                : TextUtils.equals("com.launcher.nl", "com.launcher.ppl")
                ? sp.getInt("pref_dock_background_shape", 5)
                : sp.getInt("pref_dock_background_shape", 1);
    }

    public static void setDockBgShape(Context context, int shape){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_dock_background_shape", shape).apply();
    }

    public static void setDockIsGuesturesDock(Context context, boolean b) {
        // Written only here; restorePrefValue resets this key to false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_dock_app_up_and_down_enable", b).apply();
    }
    
    public static float getDockIconSize(Context context) {
    	// Default 1.0f, the same value restorePrefValue writes.
    	return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_dock_icon_size", 1.0f);
    }
    
    public static void setDockIconSize(Context context, float iconSize) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_dock_icon_size", iconSize).apply();
    }

    public static int getDockHeight(Context context) {
    	// Numeric string defaulting to "2"; restorePrefValue removes the key, so reads fall back
    	// to this default.
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_height", "2");
    	return Integer.parseInt(value);
    }

    public static int getDockPages(Context context) {
    	// Numeric string defaulting to "1", which restorePrefValue writes.
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_pages", "1");
    	return Integer.parseInt(value);
    }
    
    /**
     * Dispatches on the container id: 1000, 1100 and 1200 each map to their own dock icon count
     * getter, and any other id returns 1 without reading preferences.
     */
    public static int getDockIconNum(Context context, long container) {
    	if (container == 1000L) {
    		return getDockIconNum(context);
    	} else if (container == 1100L) {
    		return getSecondDockIconNum(context);
    	} else if (container == 1200L) {
    		return getThirdDockIconNum(context);
    	} else {
    		return 1;
    	}
    }

    /**
     * Writes the count as a String under the key matching the container; any container other than
     * the three known ids is silently ignored.
     */
    public static void setDockIconNum(Context context, long container, int num) {
    	if (container == 1000L) {
    		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_icons", String.valueOf(num)).apply();
    	} else if (container == 1100L) {
    		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_second_dock_icons", String.valueOf(num)).apply();
    	} else if (container == 1200L) {
    		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_third_dock_icons", String.valueOf(num)).apply();
    	}
    }
    
    public static int getDockIconNum(Context context) {
    	// When DISABLE_ALL_APPS is set the fallback is 4, otherwise it comes from the
    	// config_dock_num integer resource.
    	int num = AppsCustomizePagedView.DISABLE_ALL_APPS ? 4 : context.getResources().getInteger(R.integer.config_dock_num);
    	try{
    		// The fallback is passed as a string default, so with nothing stored this parses back
    		// to num.
    		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_icons", num + ""));    		
    	}catch(Exception e){
    		return Integer.parseInt(num + "");
    	}
    }
    
    private static int getSecondDockIconNum(Context context) {
    	// Same scheme as the first dock count, but the fallback always comes from
    	// config_second_dock_num.
    	int num = context.getResources().getInteger(R.integer.config_second_dock_num);
		try{
    		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_second_dock_icons", num + ""));    		
    	}catch(Exception e){
    		return Integer.parseInt(num + "");
    	}
    }
    private static int getThirdDockIconNum(Context context) {
    	// Same scheme with the config_third_dock_num resource as fallback.
    	int num = context.getResources().getInteger(R.integer.config_third_dock_num);
    	try{
    		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_third_dock_icons", num + ""));    		
    	}catch(Exception e){
    		return Integer.parseInt(num + "");
    	}
    }
    
    public static int getDrawerDefaultSize(Context context, String key) {
    	// Generic int reader used for the drawer grid fallback keys; an unknown key yields 0.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }
    
    public static void setDrawerDefaultSize(Context context, String key, int value) {
    	// Uses commit, so the default size is on disk before returning; the key must be the same
    	// concatenated key the drawer grid getters build.
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static boolean getDrawerDisplayLabelAsTwoLines(Context context) {
        // Default false; restorePrefValue writes false.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("pref_drawer_display_label_as_two_lines", false);
    }
    
    public static int getDrawerIconLabelColor(Context context) {
        // Default white; setDrawerBgColorStyle overwrites it for the Light, Dark and Transparent
        // styles.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_icon_label_color", Color.WHITE);
    }
    
    public static void setDrawerIconBgColor(Context context, int color) {
    	// Writes the custom color used by getDrawerBgColor only when the style is none of the
    	// named styles; uses commit.
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_drawer_bg_color", color).commit();  
    }
    
    /**
     * Chooses the label color from the style: "Light" gives black labels, "Dark" and "Transparent"
     * give white, and any other style keeps the current label color.
     */
    public static void setDrawerBgColorStyle(Context context, String style) {
    	// The initial -1 is always replaced by one of the branches below.
    	int textColor = -1;
    	if (TextUtils.equals(style, "Light")) {
			textColor = Color.BLACK;
		} else if (TextUtils.equals(style, "Dark")) {
			textColor = Color.WHITE;
		} else if (TextUtils.equals(style, "Transparent")) {
			textColor = Color.WHITE;
		} else {
			// 100 marks a style that keeps the current label color
			textColor = 100;
		}

    	SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
    	SharedPreferences.Editor editor = preference.edit();
        // The label color is written only for the three named styles; for example "Blur wallpaper"
        // leaves the label color key untouched.
        if(textColor!=100){editor.putInt("pref_drawer_icon_label_color", textColor);}
        // The style and the optional label color go out together in a single commit, so readers
        // never see one without the other.
        editor.putString("pref_drawer_bg_color_style", style).commit();
    }
    
	public static int getDrawerBgColor(Context context) {    
		// The default style "Light" matches getDrawerBgColorStyle, so both report the same style
		// when nothing is stored.
		String style = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Light");
		int bgColor = Color.BLACK;
		// Each named style returns a fixed color and ignores the custom color key; only an
		// unrecognized style name reaches the stored "pref_drawer_bg_color".
		if (TextUtils.equals(style, "Light")) {
			bgColor = -855310;
		} else if (TextUtils.equals(style, "Dark")) {
			bgColor = 0x60000000;
		} else if (TextUtils.equals(style, "Transparent")) {
			bgColor = Color.TRANSPARENT;
		}else if (TextUtils.equals(style, "Blur wallpaper")) {
			bgColor = Color.BLACK;
		} else {
	    	// Falls back to black when no custom color has been stored.
	    	bgColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", Color.BLACK);		
		}
	    return bgColor;
    }
	
	public static String getDrawerBgColorStyle(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Light");
	}
	
	public static int getDrawerCustomBgColor(Context context) {
		// Reads the custom color directly, whatever the current style.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", Color.BLACK);
	}
    
    public static void setDrawerFolderChange(Context context) {
    	// Toggles the stored flag: two calls in a row restore the original value; with nothing
    	// stored the first call turns it on.
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	boolean showFolders = sp.getBoolean("pref_drawer_folders",false);
    	// The read and write are separate steps, so two callers toggling at the same moment may
    	// both read the same old value and leave it unchanged.
    	sp.edit().putBoolean("pref_drawer_folders", !showFolders).apply(); 
    }
    
	public static boolean getEyeProtection(Context context) {
		// Default false; restorePrefValue writes false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false);
	}
	 
	public static void setEyeProtection(Context context,boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection", enabled).apply();
	}
	
	public static boolean getProtectionTimeing(Context context){
		// Default false; the timing window uses the start and end time strings below.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_protection_timing",false);
	}

	public static void setProtectionTimeing(Context context,boolean enabled){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_protection_timing",enabled).apply();
	}
	
	public static String getStartTime(Context context){	
		// Times are kept as "H:mm" strings; the default end "6:00" has a one-digit hour, so any
		// parser must accept it.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time","20:00");
	}
	
	public static void setStartTime(Context context,String time){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_protection_start_time",time).apply();
	}

	public static String getEndTime(Context context){	
		// Default "6:00"; restorePrefValue writes the same string.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time","6:00");
	}
	
	public static void setEndTime(Context context,String time){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_protection_end_time",time).apply();
	}
	
	public static int getColorViewAlpha(Context context){
		// Default 128, which restorePrefValue also writes.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_color",128);
	}
	
	public static void setColorViewAlpha(Context context,int alpha){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_eye_protection_color",alpha).apply();
	}
	
    public static int getFolderBackgroundColor(Context context) {
        // Default 0xFFFFFF, the same int restorePrefValue writes for this key.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_background_color", 0xFFFFFF);
    }

    public static void setFolderBackgroundColor(Context context, int color){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_folder_background_color", color).apply();
    }

    public static int getFolderIconLabelColor(Context context) {
        // Default black; setNightModeEnable overwrites it on both enable and disable.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_icon_label_color", Color.BLACK);
    }

    public static void setFolderIconLabelColor(Context context, int color){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_folder_icon_label_color", color).apply();
    }

    public static String getFolderOpenStyle(Context context) {
    	// Default "New style"; no setter exists in this class.
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_open_style", "New style");
    }

    public static String getFolderIconPreviewStyle(Context context) {
    	// Both branches read the same key with the same "line" default, so the theme check does
    	// not change the result.
    	return Launcher.isGalaxySTheme() ?  PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_folder_preview_style", "line")
    			: PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_folder_preview_style", "line");
    }

    public static int getFolderPreviewStyle(Context context) {

        // Maps the stored name to 0..6 by exact match; the default "line" gives 5, and "grid2x3"
        // gives 3.
        String style = getFolderIconPreviewStyle(context);
        if ("stack".equals(style)) {
            return 0;
        } else if ("fan".equals(style)) {
            return 1;
        } else if ("grid2".equals(style)) {
            return 2;
        } else if ("grid2x3".equals(style)) {
            return 3;
        } else if ("grid3".equals(style)) {
            return 4;
        } else if ("line".equals(style)) {
            return 5;
        } else if ("clip".equals(style)) {
            return 6;
        }

        // 默认是固定大小叠加的样式
        return 0;
    }
    
    public static void setFolderIconPreviewStyle(Context context, String style) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_key_folder_preview_style", style).apply();
    }
    
    public static int getFolderPreviewBackground(Context context) {
    	// Both theme branches read the same key with default "1"; a non-numeric stored value makes
    	// Integer.parseInt throw.
    	String background = Launcher.isGalaxySTheme() ? PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_folder_preview_background", "1") : PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_folder_preview_background", "1");
    	return Integer.parseInt(background);
    }
    
    public static void setFolderPreviewBackground(Context context, String background) {
    	// Stored as a String so getFolderPreviewBackground can read it with getString.
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_key_folder_preview_background", background).apply();
    }
    
    public static int getFolderPreviewBackgroundColor(Context context) {
    	// The default is parsed from its hex string on every call.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_preview_background_color", Color.parseColor("#34FFFFFF"));
    }
    
    public static void setFolderPreviewBackgroundColor(Context context, int color) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_folder_preview_background_color", color).apply();
    }
    
    public static int getDesktopEditmodeStyle(Context context) {
    	// Numeric string defaulting to "2"; getGuestureSwipeUp and restorePrefValue use this value
    	// to pick the swipe-up default.
    	String style = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_editmode_style", "2");
    	return Integer.parseInt(style);
    }

    public static boolean getIsShowTeachingView(Context context) {
	      // Default false; setIsShowTeachingView writes the same key.
	      return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_user_guide", false);
    }
    
    public static void setIsShowTeachingView(Context context, boolean b) {
       PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_user_guide", b).apply();
    }

    public static boolean getIsFirstRunWelcome(Context context) {
        // Kept in a separate private preferences file, so restorePrefValue, which edits only the
        // default preferences, never resets it.
        SharedPreferences sp = context.getSharedPreferences("AppStartFirstActions", Context.MODE_PRIVATE);
        return sp.getBoolean("IsFirstRunWelcome", false);
    }
    
    public static void setIsFirstRunWelcome(Context context, boolean b) {
	      // Writes to the same "AppStartFirstActions" file that getIsFirstRunWelcome reads.
	      context.getSharedPreferences("AppStartFirstActions", Context.MODE_PRIVATE).edit()
          .putBoolean("IsFirstRunWelcome", b)
          .apply();
    }
    
    public static boolean getIsHomeButtonToEditMode(Context context) {
    	// Default true; no setter exists in this class.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_home_button_to_edit_mode", true);
    }
    
    public static boolean getGestureEnableReachabilityGesture(Context context) {
    	// Default false; restorePrefValue writes false.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_guesture_enable_reachability_gesture", false);
    }
    
    public static int getGuestureTwoFingersRotateCCW(Context context) {
    	// Gesture actions are numeric strings; 0 is the value the getXxxOn checks treat as no
    	// action for that gesture.
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_ccw", "0");
    	return Integer.parseInt(value);
    }
    
    public static int getGuestureTwoFingersRotateCW(Context context) {
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_cw", "0");
    	return Integer.parseInt(value);
    }
    
    public static int getGuestureTwoFingersUp(Context context) {
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_up", "0");
    	return Integer.parseInt(value);
    }
    
    public static int getGuestureTwoFingersDown(Context context) {
    	String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_down", "0");
    	return Integer.parseInt(value);
    }
    
    public static int getGuestureDesktopDoubleTap(Context context) {
    	// Double tap defaults to "0"; restorePrefValue writes "0".
    	String numStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_desktop_double_tap", "0");
    	return Integer.parseInt(numStr);
    }

	public static int getGuesturePinchOut(Context context) {
	    	// Pinch out defaults to "0".
	    	String numStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_out", "0");
	    	return Integer.parseInt(numStr);
	}
	   
	public static int getGuesturePinchIn(Context context) {
		// Pinch in defaults to "8" when unset, while restorePrefValue stores an explicit "0", so
		// after a restore this default no longer applies.
		String numStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_in", "8");
	   	return Integer.parseInt(numStr);
	}
	   
	public static int getGuestureSwipeUp(Context context) {
	    	// The default action depends on the desktop edit mode style: styles 2, 3 and 4 give
	    	// "11", any other gives "8", and both theme branches give "8". With the default edit
	    	// mode "2" an unset swipe up reads as 11.
	    	int desktopEditmodeStyle = getDesktopEditmodeStyle(context);
	    	String numStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_up", 
	    			desktopEditmodeStyle == 2 || desktopEditmodeStyle == 4 || desktopEditmodeStyle == 3? "11" : Launcher.isGalaxySTheme() ? "8": "8");
	    	return Integer.parseInt(numStr);
	}
	
	public static int getGuestureSwipeDown(Context context) {
	    	// Swipe down defaults to "1", so getSwiperGestureOn is true for a fresh install.
	    	String numStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_down", "1");
	    	return Integer.parseInt(numStr);
	}
	    
	public static void setGuestureAction(Context context, String key, String action) {
		// Generic writer for any gesture key; the value must be a numeric string because the
		// gesture getters parse it with Integer.parseInt.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, action).apply();
	}

    public static boolean getDesktopHideIconLabel(Context context) {
        // Default false; restorePrefValue writes false.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("pref_desktop_hide_icon_label", false);
    }
    
    public static boolean getDesktopHideDesktopIndicator(Context context) {
        // Default false; restorePrefValue writes false.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("pref_desktop_hide_desktop_indicator", false);
    }
    
    public static void setFolderClassifyInfo(Context context, String classifyInfo) {
    	// The folder keys below are plain string slots that default to "".
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_classify_info", classifyInfo).apply();
    }
    
    public static String getFolderClassifyInfo(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_classify_info", "");
    }
    
    public static void setFolderToolboxKey(Context context, String toolboxKey) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_toolbox_key", toolboxKey).apply();
    }
    
    public static String getFolderToolboxKey(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_toolbox_key", "");
    }
    
    public static void setFolderMostUseKey(Context context, String mostUseKey) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_mostuse_key", mostUseKey).apply();
    }
    
    public static String getFolderMostUseKey(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_mostuse_key", "");
    }
    
    public static void setFolderRarelyKey(Context context, String rarelyKey) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_rarely_key", rarelyKey).apply();
    }
    
    public static String getFolderRarelyKey(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_rarely_key", "");
    }
    
    public static void setFolderMakeCoverKey(Context context, String coverKey) {
    	// The static Launcher.isGuesturesMakeCover flag is set first: true for any non-empty key,
    	// false for null or "". The flag is in memory only and is not read back from the
    	// preference here.
    	if(coverKey!=null&&!coverKey.isEmpty())
    	{
    		Launcher.isGuesturesMakeCover = true;
    	}else{
    		Launcher.isGuesturesMakeCover = false;
    	}
    	// A null coverKey removes the key, so the getter then returns "".
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_make_cover_key", coverKey).apply();
    }
    
    public static String getFolderMakeCoverKey(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_make_cover_key", "");
    }

    public static void setFolderGameBoostKey(Context context, String gameBoostKey) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_gameboost_key", gameBoostKey).apply();
    }
    
    public static String getFolderGameBoostKey(Context context) {
    	return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_gameboost_key", "");
    }
    public static long[] getFolderGameBoostKeyLong(Context context){
    	 // Returns an empty array when nothing is stored, because the getter default is "" and the
    	 // length check skips parsing.
    	 String gameStr = getFolderGameBoostKey(context);
		long[] gameInfoLong = new long[0];
		if(gameStr.length() >0){
			// the stored key is wrapped in one character on each side and separated by ";:"
			String[] parts = gameStr.substring(1, gameStr.length()-1).split(";:");
			gameInfoLong = new long[parts.length];
			for (int i = 0; i < parts.length; i++) {
				// Each part must be a decimal long, or Long.valueOf throws; for example "x12;:34x"
				// gives {12, 34}, while "xx" leaves one empty part and throws.
				gameInfoLong[i] = Long.valueOf(parts[i]);
			}
		}
		return gameInfoLong;
    }
    
    public static boolean getDrawerRecentHistoryEnable(Context context) {
    	// Default true; restorePrefValue writes true.
    	return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_enable_app_recent_history", true);
    }
    
    public static boolean getNavigationEnable(Context context) {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	// The literal comparison is always false, so an unset flag reads false, matching the value
    	// restorePrefValue writes.
    	return TextUtils.equals("com.launcher.nl", "com.launcher.ol")
                ? sp.getBoolean("pref_dock_navigation_bar_enable", true)
                : sp.getBoolean("pref_dock_navigation_bar_enable", false);
    }
    
    public static void setNavigationEnable(Context context, boolean option) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_dock_navigation_bar_enable", option).apply();
    }

	public static String getSidebarStyle(Context context) {
		// The default label comes from the pref_sidebar_style_fullscreen string resource;
		// restorePrefValue removes the key, which restores this default.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_sidebar_style", context.getResources().getString(R.string.pref_sidebar_style_fullscreen));
	}

	public static boolean getSidebarEverywhereHandleOnclickFirst(Context context) {
		// Default true; the setter can only store false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_sidebar_everywhere_handle_onclick_first", true); 
	}

	public static void setSidebarEverywhereHandleOnclickFirst(Context context) {
		// Takes no value and always stores false, so the behavior is turned off once and stays
		// off.
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit().putBoolean("pref_sidebar_everywhere_handle_onclick_first", false).apply();
	}

	public static String getDockAppUpAndDown(Context context) {
		// Returns null when unset; restorePrefValue puts null, which removes the key and brings
		// back this null.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_app_up_and_down", null);
	}

	public static void setDockAppUpAndDown(Context context, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_app_up_and_down", value).apply();
	}

	public static boolean getIsDrawerHideMenu(Context context) {
		// Default false; restorePrefValue writes false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_hide_menu", false);
	}

	public static boolean getPersistent(Context context) {
		// Default true; restorePrefValue writes true.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_persistent", true);
	}

	public static int getSideBarBackgroundColor(Context context) {
		// Read-only here; restorePrefValue removes the key so this default returns.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_side_bar_background_color", 0xff3D3D3D);
	}

	public static int getDesktopHorizontalMargin(Context context) {
		// Margins are numeric strings defaulting to "1", which restorePrefValue also writes.
		String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_horizontal_margin","1");
		return Integer.parseInt(value);
	}

	public static int getDesktopVerticalMargin(Context context) {
		String value = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_vertical_margin", "1");
		return Integer.parseInt(value);
	}
	
	public static int getGaAlreadyTrackDate(Context context) {
		// Returns -1 until a date value has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context)
			.getInt("pref_ga_already_track_date", -1);
	}

	public static void setGaAlreadyTrackDate(Context context, int dateValue) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
			.putInt("pref_ga_already_track_date", dateValue).apply();
	}
	
	public static int getGaOnedayInstallAppTimes(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("pref_ga_oneday_install_app_times", 0);
	}
	
	public static void setGaOnedayInstallAppTimes(Context context, int times) {
		 PreferenceManager.getDefaultSharedPreferences(context).edit()
		    .putInt("pref_ga_oneday_install_app_times", times).apply();
	}
	
	public static void addGaOnedayInstallAppTimes(Context context) {
		// Read-then-write increment through the getter and setter; it is not atomic, so concurrent
		// callers can lose a count.
		int times = getGaOnedayInstallAppTimes(context);
		setGaOnedayInstallAppTimes(context, times+1);
	}
	
	public static int getGaOnedayUnistallAppTimes(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("pref_ga_oneday_uninstall_app_times", 0);
	}
	
	public static void setGaOnedayUninstallAppTimes(Context context, int times) {
		 PreferenceManager.getDefaultSharedPreferences(context).edit()
		    .putInt("pref_ga_oneday_uninstall_app_times", times).apply();
	}
	
	public static void addGaOnedayUninstallAppTimes(Context context) {
		// Same read-then-write increment as the install counter, for the uninstall key.
		int times = getGaOnedayUnistallAppTimes(context);
		setGaOnedayUninstallAppTimes(context, times+1);
	}
	
	public static int getGaOnedayOpenappNum(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("pref_ga_oneday_open_app_num", 0);
	}
	
	public static void setGaOnedayOpenappNum(Context context, int num) {
		 PreferenceManager.getDefaultSharedPreferences(context).edit()
		    .putInt("pref_ga_oneday_open_app_num", num).apply();
	}
	
	public static void setGaOnedayOpenappNumString(Context context, String openedApps) {
		 PreferenceManager.getDefaultSharedPreferences(context).edit()
		    .putString("pref_ga_oneday_open_app_num_string", openedApps).apply();
	}
	
	public static void addGaOnedayOpenappNum(Context context, ComponentName app) {
		String openedApps = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("pref_ga_oneday_open_app_num_string", "");
		// Counts a component only the first time it appears: its flattened name plus ";" is
		// appended to the stored list and the distinct count is incremented. For example opening
		// A, B, then A again leaves the list "A;B;" and the count at 2.
		if(openedApps == null || openedApps.isEmpty() || !openedApps.contains(app.flattenToString() + ";")) {
			openedApps += app.flattenToString() + ";";
			setGaOnedayOpenappNumString(context, openedApps);

			// The list is written before the count, each with its own apply, so a reader in
			// between may see the new list with the old count.
			int num = getGaOnedayOpenappNum(context);
			setGaOnedayOpenappNum(context, num+1);
		}
	}
	
	public static int getGaOnedayOpenappTimes(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("pref_ga_oneday_open_app_times", 0);
	}
	
	public static void setGaOnedayOpenappTimes(Context context, int times) {
		 PreferenceManager.getDefaultSharedPreferences(context).edit()
		    .putInt("pref_ga_oneday_open_app_times", times).apply();
	}
	
	public static void addGaOnedayOpenappTimes(Context context) {
		// Unlike the distinct app count, this counts every call.
		int times = getGaOnedayOpenappTimes(context);
		setGaOnedayOpenappTimes(context, times+1);
	}
	
	public static int getGaOnedayOpenFolderTimes(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("pref_ga_oneday_open_folder_times", 0);
	}
	
	public static void setGaOnedayOpenFolderTimes(Context context, int times) {
		 PreferenceManager.getDefaultSharedPreferences(context).edit()
		    .putInt("pref_ga_oneday_open_folder_times", times).apply();
	}
	
	public static boolean getGaIsOneDayRetentionSent(Context context) {
		// Default false; setGaIsOneDayRetentionSent stores the caller's value.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_ga_is_oneday_retention_sent", false);
	}
	
	public static void setGaIsOneDayRetentionSent(Context context, Boolean isSent) {
		// The Boolean parameter is unboxed, so passing null throws NullPointerException.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_ga_is_oneday_retention_sent", isSent).apply();
	}
	
	public static boolean getGaIsSevendayRetentionSent(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_ga_is_sevenday_retention_sent", false);
	}
	
	public static void setGaIsSevendayRetentionSent(Context context, Boolean isSent) {
		// The Boolean parameter is unboxed here too, so null throws NullPointerException.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_ga_is_sevenday_retention_sent", isSent).apply();
	}

	public static void setGaFirstRunDayAndHour(Context context, String date) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_ga_first_run_day_and_hour", date).apply();
	}
	
	public static String getGaFirstRunDayAndHour(Context context) {
		// Returns null until setGaFirstRunDayAndHour has stored a value.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_ga_first_run_day_and_hour", null);
	}

	public static boolean getMoreEnableAccessibility(Context context) {
		// Default false; restorePrefValue writes false.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_more_enable_accessibility", false);
	}
	
	public static String getShortcutIntent(Context context, String shortcutName) {
		// The key is the shortcut name with "_shortcut_intent" appended; when unset, the default
		// is the URI of an explicit intent for the Launcher activity, built on every call.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(shortcutName + "_shortcut_intent", (new Intent(context, Launcher.class)).toURI());
	}
	
	public static void setShortcutIntent(Context context, String shortcutName, String intentUri) {
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putString(shortcutName + "_shortcut_intent", intentUri)
				.apply();
	}

	public static String getShowBadgeApps(Context context) {
		// Returns the stored string or "" when unset.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
	}

	public static void setShowBadgeApps(Context context, String badgeApps) {
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putString("pref_show_badge_app", badgeApps)
				.apply();
	}

	public static boolean getShowSearchBar(Context context) {
		// Reads "pref_persistent_search_bar", which restorePrefValue resets to false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_persistent_search_bar", false);
	}

	public static void setShowSearchBar(Context context, boolean b) {
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean("pref_persistent_search_bar", b)
				.apply();
	}
	
	public static boolean getDesktopHideShadow(Context context) {
		// Default true; restorePrefValue writes true.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_shadow", true);
	}

    public static boolean getShowDockAppLabel(Context context) {
    	// Default false; restorePrefValue writes false on both sides of its theme check.
    	return PreferenceManager.getDefaultSharedPreferences(context)
    			.getBoolean("pref_dock_show_label", false);
    }
    
    public static void setShowDockAppLabel(Context context, boolean b) {
		PreferenceManager.getDefaultSharedPreferences(context)
			.edit()
			.putBoolean("pref_dock_show_label", b)
			.apply();
    }
    
    public static boolean getDockEnableDock(Context context) {
    	// Default true; restorePrefValue writes true.
    	return PreferenceManager.getDefaultSharedPreferences(context)
    			.getBoolean("pref_dock_enable_dock", true);
    }
    
    public static boolean getDockAllowWidgetsInDock(Context context) {
    	// Default false; restorePrefValue writes false.
    	return PreferenceManager.getDefaultSharedPreferences(context)
    			.getBoolean("pref_dock_allow_widgets_in_dock", false);
    }
    
    public static int getSideBarHotseatHeight(Context context) {
    	// Returns -1 until a height has been stored, so callers must treat negative values as
    	// unset.
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_sidebar_hotseat_height", -1);
    }
    
    public static void setSideBarHotseatHeight(Context context, int height) {
		PreferenceManager.getDefaultSharedPreferences(context)
			.edit()
			.putInt("pref_sidebar_hotseat_height", height)
			.apply();
    }

	public static boolean getDesktopEnableSideBar(Context context) {
		// Default true; restorePrefValue writes true.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_desktop_enable_side_bar", true);
	}

	public static boolean getDrawerHideAppsIsShowing(Context context) {
		// Default false; setDrawerHideAppsIsShowing writes the same key.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_hide_apps_isshowing", false);
	}

	public static void setDrawerHideAppsIsShowing(Context context, boolean b) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_hide_apps_isshowing", b).apply();
	}

    public static Set<String> getFolderSortSet(Context context){
		// When nothing is stored, a fresh empty HashSet is returned; when something is stored,
		// SharedPreferences returns its own set, which callers should copy rather than modify.
		return PreferenceManager.getDefaultSharedPreferences(context).getStringSet("pref_sort_folder_set",new HashSet<String>());

	}
	
	public static void setFolderSortSet(Context context,Set<String> value){
        // A null set is ignored and leaves the stored value unchanged.
        if(value != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (value.size() > 0) {
                preferences.edit().putStringSet("pref_sort_folder_set", value).apply();
            }else{
                // An empty set removes the key instead of storing it, so the getter then falls
                // back to a new empty set.
                preferences.edit().remove("pref_sort_folder_set").apply();
            }
        }
	}

	public static boolean getToucherDragHandleEnable(Context context) {
		// Default false; restorePrefValue writes false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("drag_handle_enable", false);
	}
	
	public static boolean getDockEnableVibration(Context context) {
		// Default false; restorePrefValue writes false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_enable_vibration", false);
	}
	public static boolean getDockEnableEditing(Context context) {
		// Default true; restorePrefValue writes true.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_enable_editing", true);
	}

	public static int getDesktopKKColorWallpaper(Context context) {
		// Default 0xFFFFFF, the same int restorePrefValue writes.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_kk_color_wallpaper", 0xFFFFFF);
	}

	public static void setDesktopKKColorWallpaper(Context context, int color) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_desktop_kk_color_wallpaper", color).apply();
	}

	public static int getDockWidthMargin(Context context) {
		// Falls back to the stored default margin, itself defaulting to "-1", so with neither key
		// set the result is -1; a non-numeric stored string makes parseInt throw.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin", "" + getDockWidthMarginDefault(context)));
	}

	public static int getDockWidthMarginDefault(Context context) {
		// Numeric string defaulting to "-1"; restorePrefValue copies its value into the margin
		// key.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin_default", "-1"));
	}

	public static void setDockWidthMargin(Context context, String value) {
		// Stored as a String, so callers must pass digits for getDockWidthMargin to parse.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin", value).apply();
	}

	public static void setDockWidthMarginDefault(Context context, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", value).apply();
	}

	public static String getWidgetClockThemeKey(Context context) {
		// Returns the stored key or the fixed default "kk_clock_theme_key_default_first".
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
	}

	public static void setWidgetClockThemeKey(Context context, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_widget_clock_theme_key", value).apply();
	}

    /** Restores the settings to their initial default values. */
    public static void restorePrefValue(Context context) {

        // All changes go into one editor and are committed together at the end, so readers see
        // either the old settings or the restored set.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // The grid defaults are read before the commit, so the restored size is whatever default
        // is stored at this moment, or the resource value.
        editor.putInt("pref_desktop_grid_row_size", SettingData.getDesktopGridRowDefault(context));
        editor.putInt("pref_desktop_grid_cloumn_size", SettingData.getDesktopGridColumnDefault(context));
        editor.putBoolean("pref_persistent_search_bar", false);
        // The literals differ, so the else branch always runs and the search bar background
        // becomes 1.
        if (TextUtils.equals("com.launcher.nl", "com.launcher.ol")) {
            editor.putInt("pref_search_bar_background", 3);
        }else{
            editor.putInt("pref_search_bar_background", 1);
        }
        editor.putInt("pref_search_bar_color", Color.WHITE);
        editor.putInt("pref_search_bar_logo", 0);
        editor.putString("pref_search_page_style", "native_search_page");

        // Removing the drawer grid keys lets the drawer getters fall back to their concatenated
        // default-size keys again.
        editor.remove("pref_drawer_grid_row_size");
        editor.remove("pref_drawer_grid_cloumn_size");
        editor.remove("pref_drawer_landscape_grid_row_size");
        editor.remove("pref_drawer_landscape_grid_cloumn_size");
        editor.putInt("pref_max_folder_grid_row_size", SettingData.folderSize[0]);
        editor.putInt("pref_max_folder_grid_column_size", SettingData.folderSize[1]);
        editor.putInt("pref_drawer_bg_transparent", 127);
        editor.putInt("pref_drawer_bg_color", Color.BLACK);

        editor.putFloat("pref_dock_icon_size", 1.0f);
        editor.putBoolean("pref_enable_wallpaper_scrolling", true);
        editor.putFloat("pref_desktop_text_size", 1.05f);
        editor.putFloat("pref_drawer_text_size", 1.05f);
        editor.putFloat("pref_folder_text_size", 0.95f);
		editor.putFloat("pref_desktop_icon_scale", 1.0f);
        editor.putFloat("pref_drawer_icon_scale", 1.0f);
        editor.putFloat("pref_folder_icon_scale", 1.0f);
        editor.putBoolean("pref_show_search_bar", false);
        editor.putBoolean("pref_destop_enable_infinite_scrolling", false);
        editor.putBoolean("pref_drawer_enable_infinite_scrolling", true);
        // The notification defaults are read from the current preferences before the commit, so
        // the restored flags equal the separately stored default keys.
        editor.putBoolean("pref_more_missed_call_count", SettingData.getNotificationEnableMissedCallDefault(context));
        editor.putBoolean("pref_more_unread_sms_count", SettingData.getNotificationEnableUnreadSMSDefault(context));
        editor.putBoolean("pref_more_unread_gmail_count", false);
        // Copies the current dock default components into the "_string" keys that
        // getNotificationAppsPkg reads.
        editor.putString("pref_more_missed_call_count_string", SettingData.getNotificationDockDefaultPhoneCom(context));
        editor.putString("pref_more_unread_sms_count_string", SettingData.getNotificationDockDefaultMessageCom(context));
        editor.putString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
        editor.putBoolean("pref_key_persistent", true);
        editor.putBoolean("pref_drawer_reset_position", false);
        editor.putString("pref_desktop_horizontal_margin", "1");
        editor.putString("pref_desktop_vertical_margin", "1");
        editor.putBoolean("pref_desktop_lock_desktop", false);
		editor.putBoolean("pref_desktop_hide_notification_bar", false);
        editor.putString("pref_guesture_swipe_down", "1");
        // The edit mode style is read but not reset here, so the swipe-up value follows its
        // current setting: styles 2, 3 and 4 give "11", others "8".
        int desktopEditmodeStyle = getDesktopEditmodeStyle(context);
		editor.putString("pref_guesture_swipe_up", desktopEditmodeStyle == 2 || desktopEditmodeStyle == 4 || desktopEditmodeStyle == 3 ? "11" :Launcher.isGalaxySTheme() ? "8" : "8");
        editor.putString("pref_guesture_pinch_in", "0");
        editor.putString("pref_guesture_pinch_out", "0");
        editor.putString("pref_guesture_desktop_double_tap", "0");
        editor.putString("pref_guesture_two_fingers_down", "0");
        editor.putString("pref_guesture_two_fingers_up", "0");
        editor.putString("pref_guesture_two_fingers_rotate_ccw", "0");
        editor.putString("pref_guesture_two_fingers_rotate_cw", "0");
        editor.putBoolean("pref_desktop_hide_desktop_indicator", false);
        editor.putBoolean("pref_dock_enable_dock",true);
        editor.putString("pref_desktop_transition_effect", Launcher.isGalaxySTheme() ? "Standard" :"Standard");
        editor.putBoolean("pref_dock_show_label", Launcher.isGalaxySTheme() ? false : false);
        editor.putBoolean("pref_desktop_hide_shadow", true);
        editor.putString("pref_drawer_transition_effect", "Standard");
        editor.putString("pref_drawer_transition_animation", "Zoom");
        editor.putString("pref_folder_transition_animation", "Zoom");
        editor.putBoolean("pref_dock_allow_widgets_in_dock", false);
        // Putting null removes the key, so getDockAppUpAndDown returns null afterwards.
        editor.putString("pref_dock_app_up_and_down", null);
        editor.putBoolean("pref_dock_app_up_and_down_enable", false);
        editor.putBoolean("pref_desktop_transparent_status_bar_clone", false);
        editor.putBoolean("pref_desktop_show_notification", false);
        editor.putInt("pref_desktop_icon_label_color", Color.WHITE);
        editor.putInt("pref_drawer_icon_label_color", Color.WHITE);
        editor.putInt("pref_folder_background_color", 0xFFFFFF);
        editor.putInt("pref_folder_icon_label_color", Color.BLACK);
        editor.putBoolean("pref_desktop_hide_icon_label",false);
        editor.putString("pref_key_folder_preview_background", Launcher.isGalaxySTheme() ?"1" :"1");
        editor.putString("pref_theme_scroll_speed", "100");
        editor.putString("pref_theme_screen_orientation", "0");
        editor.putString("pref_key_folder_preview_style",  Launcher.isGalaxySTheme() ? "line" :"line");
        // Removing the orientation key brings back the "Horizontal" default of
        // getDrawerOrientation.
        editor.remove("pref_drawer_slide_orientation");
        editor.putString("pref_desktop_style_to_select_wallpaper", Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? "0" : "1");
        // Removing the sort key brings back the "0" default of getAppsSort.
        editor.remove("pref_apps_sort_new_second");
        editor.putBoolean("pref_guesture_home_button_to_turn_off_screen", false);
        editor.putString("pref_theme_animation_speed", "100");
		editor.putBoolean("pref_desktop_enable_side_bar", true);
        editor.putBoolean("pref_drawer_display_label_as_two_lines", false);
        editor.putBoolean("pref_enable_allow_swipe_left_default", true);
        editor.remove("Horizontal");
        // Removing these keys lets each getter return its own default again, for example "0" for
        // the icon font and true for the quick A-Z bar.
        editor.remove("pref_theme_all_icon_font");
        editor.remove("pref_drawer_enable_quick_A_Z_bar");
        editor.remove("pref_side_bar_background_color");
        editor.remove("pref_side_bar_inlauncher_background_color");
        // With the key removed, getDockHeight parses its "2" default.
        editor.remove("pref_dock_height");
        // The margin is set to the stored default margin, which is "-1" when no default was ever
        // stored.
        editor.putString("pref_dock_width_margin", "" + getDockWidthMarginDefault(context));
        editor.putBoolean("pref_desktop_unlock_desktop", false);
        editor.putBoolean("pref_side_bar_popular_app_light_state", false);
        editor.putBoolean("pref_more_unread_k9mail_count", false);
        editor.putBoolean("pref_more_unread_samsung_email_count", false);
        editor.putString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        editor.putInt("drag_handle_opacity", 30);
        editor.putBoolean("pref_drag_handle_transparent", false);
        editor.putBoolean("drag_handle_enable", false);
        editor.putBoolean("pref_dock_enable_vibration", false);
        editor.putBoolean("pref_dock_enable_editing", true);
        editor.putBoolean("pref_guesture_desktop_double_tap_to_turn_off_screen", false);
        editor.putInt("pref_desktop_kk_color_wallpaper", 0xFFFFFF);
        editor.putBoolean("pref_drawer_hide_menu", false);
        editor.putString("pref_theme_app_open_animation", "system");
        editor.putBoolean("pref_more_enable_accessibility", false);
        editor.putBoolean("pref_guesture_enable_reachability_gesture", false);
        editor.putBoolean("pref_theme_enable_font_shadows", false);
        editor.putBoolean("pref_drawer_show_pages_as_cards", false);

        editor.putString("pref_dock_pages", "1"); // 初始化Dock数量
        // Removing the key brings back the fullscreen resource default of getSidebarStyle.
        editor.remove("pref_sidebar_style");

        editor.putBoolean("pref_drawer_enable_app_recent_history", true);

		editor.putBoolean("pref_eye_protection", false );
		editor.putBoolean("pref_protection_timing", false);
		editor.putInt("pref_eye_protection_color", 128);
		editor.putString("pref_protection_start_time", "20:00");
		editor.putString("pref_protection_end_time", "6:00");

		// The literal comparison is false, so the else branch sets navigation bar off, dock
		// background off and shape 1.
		if (TextUtils.equals("com.launcher.nl", "com.launcher.ol")) {
			editor.putBoolean("pref_dock_navigation_bar_enable", true);
			editor.putBoolean("pref_dock_background_enable", true);
			editor.putInt("pref_dock_background_shape",2);
		}else{
			editor.putBoolean("pref_dock_navigation_bar_enable", false);
            editor.putBoolean("pref_dock_background_enable", false);
            editor.putInt("pref_dock_background_shape", 1);
		}

        // The dock color is reset from the hotseat_bg resource, the same default getDockBgColor
        // uses.
        editor.putInt("pref_dock_background_color", ContextCompat.getColor(context, R.color.hotseat_bg));
        editor.putInt("pref_dock_background_alpha", 83);

        editor.putBoolean("pref_night_mode_enable",false);
        // The night mode schedule is reset to the never resource string, matching the getter's
        // default.
        editor.putString("pref_night_mode_schedule",context.getResources().getString(R.string.night_mode_schedule_never));
        editor.putString("pref_night_mode_start_time","20:00");
        editor.putString("pref_night_mode_end_time","6:00");
        editor.putBoolean("pref_night_mode_searchbar",true);
        editor.putBoolean("pref_night_mode_drawer",true);
        editor.putBoolean("pref_night_mode_drawer_icon",true);
        editor.putBoolean("pref_night_mode_folders",true);
        editor.putInt("pref_desktop_color_layer", 0);
        // commit writes everything synchronously before the provider call below; its boolean
        // result is ignored.
        editor.commit();
        try {
            // Runs only after the commit; any exception it throws is caught and dropped, so
            // restorePrefValue still returns normally.
            LauncherProvider.preSetDefaultPreferences(context, true);
        } catch (Exception e) {
        }
    }
	public static boolean getSwiperGestureOn(Context context) {
		// False only when both swipe actions are 0; with defaults, swipe down "1" makes it true.
		int down = SettingData.getGuestureSwipeDown(context);
		int up = SettingData.getGuestureSwipeUp(context);
		return !(down == 0 && up == 0);
	}	
	
	public static boolean getPinchGestureOn(Context context) {
		// False only when both pinch actions are 0; an unset pinch in reads as 8, so it is true
		// until both are stored as 0.
		int in = SettingData.getGuesturePinchIn(context);
		int out = SettingData.getGuesturePinchOut(context);
		return !(in == 0 && out == 0);
	}
	
	public static boolean getTwoFingersUpDownOn(Context context) {
		// False only when both two-finger vertical actions are 0, which is their default.
		int up = SettingData.getGuestureTwoFingersUp(context);
		int down = SettingData.getGuestureTwoFingersDown(context);
		return !(up == 0 && down == 0);
	}
	
	public static boolean getTwoFingersRotateOn(Context context) {
		// False only when both rotation actions are 0, which is their default.
		int ccw = SettingData.getGuestureTwoFingersRotateCCW(context);
		int cw = SettingData.getGuestureTwoFingersRotateCW(context);
		return !(ccw == 0 && cw == 0);
	}

	public static boolean getVersionStartFirst(Context context) {
		// Returns true until setVersionStartFirst stores false, so a caller can run a one-time
		// step once.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_version_3_6", true);
	
	}

	public static void setVersionStartFirst(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_version_3_6", false).apply();
	
	}

	public static void setNotificationAppsPkg(Context context, String appsPkg, String resKey) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Writes appsPkg under resKey only when it is one of twelve known keys; any other key is
		// ignored and a null resKey throws NullPointerException on equals.
		if (resKey.equals("pref_more_missed_call_count_string")) {
			preferences.edit().putString("pref_more_missed_call_count_string", appsPkg).apply();
			// For the three badge keys the matching static checkbox on LauncherSetting is also
			// ticked, right after the value is stored.
			LauncherSetting.mMissedCallCount.setChecked(true);
		} else if (resKey.equals("pref_more_unread_sms_count_string")) {
			preferences.edit().putString("pref_more_unread_sms_count_string", appsPkg).apply();
			LauncherSetting.mUnreadSMSCount.setChecked(true);
		} else if (resKey.equals("pref_more_unread_gmail_count_string")) {
			preferences.edit().putString("pref_more_unread_gmail_count_string", appsPkg).apply();
			LauncherSetting.mUnreadGmailCount.setChecked(true);
		} else if (resKey.equals("pref_guesture_swipe_down_string")){
			// The gesture keys only store the value; no checkbox is touched for them.
			preferences.edit().putString("pref_guesture_swipe_down_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_swipe_up_string")){
			preferences.edit().putString("pref_guesture_swipe_up_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_pinch_in_string")){
			preferences.edit().putString("pref_guesture_pinch_in_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_pinch_out_string")){
			preferences.edit().putString("pref_guesture_pinch_out_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_desktop_double_tap_string")){
			preferences.edit().putString("pref_guesture_desktop_double_tap_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_two_fingers_up_string")){
			preferences.edit().putString("pref_guesture_two_fingers_up_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_two_fingers_down_string")){
			preferences.edit().putString("pref_guesture_two_fingers_down_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_two_fingers_rotate_ccw_string")){
			preferences.edit().putString("pref_guesture_two_fingers_rotate_ccw_string", appsPkg).apply();
		} else if (resKey.equals("pref_guesture_two_fingers_rotate_cw_string")){
			preferences.edit().putString("pref_guesture_two_fingers_rotate_cw_string", appsPkg).apply();
		} 
	}

	/**
	 * The badge keys fall back to their default components. The gesture keys fall back to
	 * DEFAULT_GESTURE_APP, which is null. An unknown resKey returns null. A null resKey
	 * throws a NullPointerException on equals.
	 */
	public static String getNotificationAppsPkg(Context context, String resKey) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Each branch reads the key equal to resKey, so the set of keys here must stay in step
		// with setNotificationAppsPkg.
		if(resKey.equals("pref_more_missed_call_count_string")) {
			// Falls back to the current dock phone component, itself defaulting to the contacts
			// dialer.
			return preferences.getString("pref_more_missed_call_count_string", SettingData.getNotificationDockDefaultPhoneCom(context));
		} else if (resKey.equals("pref_more_unread_sms_count_string")) {
			return preferences.getString("pref_more_unread_sms_count_string", SettingData.getNotificationDockDefaultMessageCom(context));
		} else if (resKey.equals("pref_more_unread_gmail_count_string")) {
			// The Gmail fallback is fixed here and matches the value restorePrefValue writes.
			return preferences.getString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
		} else if (resKey.equals("pref_guesture_swipe_down_string")){
			return preferences.getString("pref_guesture_swipe_down_string", DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_swipe_up_string")){
			return preferences.getString("pref_guesture_swipe_up_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_pinch_in_string")){
			return preferences.getString("pref_guesture_pinch_in_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_pinch_out_string")){
			return preferences.getString("pref_guesture_pinch_out_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_desktop_double_tap_string")){
			return preferences.getString("pref_guesture_desktop_double_tap_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_two_fingers_up_string")){
			return preferences.getString("pref_guesture_two_fingers_up_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_two_fingers_down_string")){
			return preferences.getString("pref_guesture_two_fingers_down_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_two_fingers_rotate_ccw_string")){
			return preferences.getString("pref_guesture_two_fingers_rotate_ccw_string",DEFAULT_GESTURE_APP);
		} else if (resKey.equals("pref_guesture_two_fingers_rotate_cw_string")){
			return preferences.getString("pref_guesture_two_fingers_rotate_cw_string",DEFAULT_GESTURE_APP);
		} 
		return null;
	}

	public static boolean getNightModeEnable(Context context) {
		// Default false; restorePrefValue writes false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_night_mode_enable",false);
	}

	public static void setNightModeEnable(Context context, boolean b) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		
		// When enabling with drawer night mode on, the drawer style is switched to "Dark", which
		// also sets drawer labels to white; disabling does not restore the previous drawer style.
		if (b && getNightModeDrawer(context)) {
			setDrawerBgColorStyle(context, "Dark");
		}

		if (b) {
			// Enabling makes desktop labels black and folder labels the white color resource;
			// disabling makes desktop labels white and folder labels black.
			editor.putInt("pref_desktop_icon_label_color", Color.BLACK);
			// setFolderIconLabelColor applies through its own editor, before this editor is
			// applied.
			setFolderIconLabelColor(context, context.getResources().getColor(R.color.white));
		} else {
			editor.putInt("pref_desktop_icon_label_color", Color.WHITE);
			setFolderIconLabelColor(context, Color.BLACK);
		}
		// The desktop label color and the enable flag are applied together in this one editor.
		editor.putBoolean("pref_night_mode_enable", b).apply();
	}

	public static String getNightModeSchedule(Context context) {
		// The default schedule comes from the never string resource, which restorePrefValue also
		// writes.
		String defaultSchedule = context.getResources().getString(R.string.night_mode_schedule_never);
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_night_mode_schedule",defaultSchedule);
	}

	public static void setNightModeSchedule(Context context, String schedule) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_night_mode_schedule", schedule).apply();
	}

	public static String getNightModeStartTime(Context context) {
		// Same "H:mm" string format and "20:00" default as the eye protection start time.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_night_mode_start_time","20:00");
	}

	public static void setNightModeStartTime(Context context, String startTime) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
				"pref_night_mode_start_time", startTime).apply();
	}

	public static String getNightModeEndTime(Context context) {
		// Default "6:00", written with a one-digit hour.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_night_mode_end_time","6:00");
	}

	public static void setNightModeEndTime(Context context, String endTime) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
				"pref_night_mode_end_time", endTime).apply();
	}

	public static boolean getNightModeSearchBar(Context context) {
		// The night mode area flags all default to true, and restorePrefValue writes true for
		// each.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_night_mode_searchbar",true);
	}

	public static boolean getNightModeDrawer(Context context) {
		// setNightModeEnable reads this flag to decide whether to switch the drawer to the dark
		// style.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_night_mode_drawer",true);
	}

	public static boolean getNightModeDrawerIcon(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_night_mode_drawer_icon",true);
	}

	public static boolean getNightModeFolders(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_night_mode_folders",true);
	}

	public static void setDesktopAdInfo(Context context, String key, String adStr){
		// Stores the raw string under the caller's key; getDesktopAdInfo expects it to be a JSON
		// object.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(key, adStr).apply();
	}
	public static JSONObject getDesktopAdInfo(Context context, String key){
		// When the key is unset, "" is parsed, which fails and yields null.
		String adStr = PreferenceManager.getDefaultSharedPreferences(context).getString(key,"");
		JSONObject adInfo=null;
		try {
			// Any string that is not a JSON object throws JSONException, which is swallowed, so
			// callers must check for null.
			adInfo = new JSONObject(adStr);
		} catch (JSONException e) {
		}
		return adInfo;
	}

	public static void setDesktopEnableAllowSwipeLeftDefault(Context context) {
		// Stores false only; restorePrefValue writes true for the same key.
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit().putBoolean("pref_enable_allow_swipe_left_default", false).apply();
	}
}
