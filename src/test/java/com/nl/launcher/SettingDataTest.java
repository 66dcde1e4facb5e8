/*
 * Robolectric tests of the launcher's static SettingData helpers, which read and write the
 * application's default SharedPreferences. Setup fetches the application and its default
 * preferences and clears the static LauncherModel callbacks before each test. The tests cover
 * defaults, stored values and restorePrefValue, the transition-name-to-code map, the once-per-day
 * red point, how private-folder and hidden-app lists remove desktop database rows, night-mode
 * label colours, and desktop ad info stored as JSON text.
 */
package com.nl.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.nl.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingDataTest {
    /**
     * Application under test and its default preference store, fetched again before each test so
     * direct writes and SettingData calls hit the same store.
     */
    Application app;
    SharedPreferences prefs;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Clears the static model callbacks so each test starts with none registered on
        // LauncherModel.
        LauncherModel.sCallbacks = null;
    }

    @Test
    public void defaultsStoredValuesAndRestore() {
        // With nothing stored, the getters return their defaults: a horizontal drawer, 5 desktop
        // rows, 5 dock icons, search bar background 1 and a four-entry toolbar list.
        assertEquals("Horizontal", SettingData.getDrawerOrientation(app));
        assertFalse(SettingData.getIsVerticalOrientation(app));
        assertEquals(5, SettingData.getDesktopGridRow(app));
        assertEquals(5, SettingData.getDockIconNum(app));
        assertEquals(1, SettingData.getSearchBarBg(app));
        assertEquals("wifi;sound;flashlight;boost;", SettingData.getNotificationToolbarMore(app));
        SettingData.setDrawerOrientation(app, "Vertical");
        SettingData.setDesktopGridRowDefault(app, 6);
        SettingData.setDrawerGridRow(app, 7);
        // Writes raw values past the setters: a non-numeric dock icon count and a Stack
        // transition.
        prefs.edit().putString("pref_dock_icons", "many").putString("pref_desktop_transition_effect", "Stack").apply();
        // Storing "Vertical" turns on the derived vertical flag, and the row count set through
        // setDesktopGridRowDefault is what getDesktopGridRow returns.
        assertTrue(SettingData.getIsVerticalOrientation(app));
        assertEquals(6, SettingData.getDesktopGridRow(app));
        // The unparseable "many" still reads back as the default of 5.
        assertEquals(5, SettingData.getDockIconNum(app));

        // The restore resets orientation and transition to their defaults but keeps the desktop
        // row count of 6.
        SettingData.restorePrefValue(app);
        assertEquals("Horizontal", SettingData.getDrawerOrientation(app));
        assertEquals(6, SettingData.getDesktopGridRow(app));
        assertEquals("Standard", SettingData.getDesktopTransition(app));
        // The drawer grid falls back to the defaults the provider presets.
        assertEquals(5, SettingData.getDrawerGridRow(app));
        assertEquals(4, SettingData.getDrawerGridColumn(app));
        assertEquals(6, SettingData.getDrawerLandscapeGridColumn(app));
        // The dock colour is checked as the raw packed ARGB int stored under its key.
        assertEquals(Color.parseColor("#33FFFFFF"), prefs.getInt("pref_dock_background_color", 0));
        assertEquals("Never", SettingData.getNightModeSchedule(app));
    }

    @Test
    public void transitionEffectMap() {
        // Known names map to codes in the 4096 range; matching is case-sensitive, so "stack" and
        // null both fall back to the Standard code 4097.
        assertEquals(4096, SettingData.getTransitionEffect("None"));
        assertEquals(4115, SettingData.getTransitionEffect("Stack"));
        assertEquals(4112, SettingData.getTransitionEffect("CubeOut"));
        assertEquals(4098, SettingData.getTransitionEffect("Tablet"));
        assertEquals(4097, SettingData.getTransitionEffect("Standard"));
        assertEquals(4097, SettingData.getTransitionEffect("stack"));
        assertEquals(4097, SettingData.getTransitionEffect(null));
    }

    @Test
    public void redPointOncePerDay() {
        // Red points are tracked per id: saving a1 suppresses only a1, and a2 still gets one.
        assertTrue(SettingData.shouldAddRedPoint(app, "a1"));
        SettingData.saveAdRedPoint(app, "a1");
        assertFalse(SettingData.shouldAddRedPoint(app, "a1"));
        assertTrue(SettingData.shouldAddRedPoint(app, "a2"));
        Calendar c = Calendar.getInstance();
        // Day stamps are year times 1000 plus day of year, so day 33 of year Y is Y*1000+33 and
        // any later day compares greater.
        int today = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
        // A stamp one below today reads as an earlier day, so the red point comes back.
        prefs.edit().putInt("desktop_ad_redpoint_a1", today - 1).apply();
        assertTrue(SettingData.shouldAddRedPoint(app, "a1"));
        // A day saved late last year comes before any day of this one.
        prefs.edit().putInt("desktop_ad_redpoint_a1", (c.get(Calendar.YEAR) - 1) * 1000 + 365).apply();
        assertTrue(SettingData.shouldAddRedPoint(app, "a1"));
    }

    @Test
    public void privateFolderAndHiddenAppsLeaveFoldersAndShortcuts() {
        // Builds two desktop folders, for com.p and com.q, and a desktop shortcut to com.p.
        LauncherTest.folder(app, ItemInfo.CONTAINER_DESKTOP, "com.p");
        LauncherTest.folder(app, ItemInfo.CONTAINER_DESKTOP, "com.q");
        ShortcutInfo shortcut = new ShortcutInfo();
        shortcut.intent = new android.content.Intent().setComponent(new android.content.ComponentName("com.p", "com.p.Main"));
        LauncherModel.addItemToDatabase(app, shortcut, ItemInfo.CONTAINER_DESKTOP, 0, 2, 0);
        SettingData.setCommonPrivateFolderApps(app, "com.p;");
        // The private folder list reads back exactly as it was stored.
        assertEquals("com.p;", SettingData.getCommonPrivateFolderApps(app));
        // The emptied folder and its item are gone; the other folder and the shortcut stay.
        assertEquals(3, LauncherTest.rows(app));
        // With hiding made system-wide, hiding both packages removes the remaining folder and the
        // shortcut, leaving no rows.
        SettingData.setPrefHideAppsIsSystemWide(app, true);
        SettingData.setHideAppsPkg(app, "com.p;com.q;");
        assertEquals(0, LauncherTest.rows(app));
    }

    @Test
    public void nightModeAndDesktopAdInfo() throws Exception {
        // Enabling night mode sets the drawer style to Dark and swaps label colours: desktop
        // labels black, folder labels white.
        SettingData.setNightModeEnable(app, true);
        assertTrue(SettingData.getNightModeEnable(app));
        assertEquals("Dark", SettingData.getDrawerBgColorStyle(app));
        assertEquals(Color.BLACK, prefs.getInt("pref_desktop_icon_label_color", 0));
        assertEquals(Color.WHITE, SettingData.getFolderIconLabelColor(app));
        // Disabling swaps both label colours back but leaves the drawer style at Dark.
        SettingData.setNightModeEnable(app, false);
        assertEquals(Color.WHITE, prefs.getInt("pref_desktop_icon_label_color", 0));
        assertEquals(Color.BLACK, SettingData.getFolderIconLabelColor(app));
        assertEquals("Dark", SettingData.getDrawerBgColorStyle(app));

        // Ad info is stored as text and parsed as JSON on read; a missing key and unparseable text
        // both give null.
        assertNull(SettingData.getDesktopAdInfo(app, "ad"));
        SettingData.setDesktopAdInfo(app, "ad", "not json");
        assertNull(SettingData.getDesktopAdInfo(app, "ad"));
        SettingData.setDesktopAdInfo(app, "ad", "{\"pkg_name\":\"com.ad\"}");
        assertEquals("com.ad", SettingData.getDesktopAdInfo(app, "ad").getString("pkg_name"));
        // An ad key shows until the show_ flag for it is set to false in the charging service's
        // preference file.
        assertTrue(SettingData.shouldShowAd(app, "ad_boost_afthour_0100"));
        app.getSharedPreferences(com.lib.ch.ChargingVersionService.PREF_FILE, 0).edit()
                .putBoolean("show_ad_boost_afthour_0100", false).apply();
        assertFalse(SettingData.shouldShowAd(app, "ad_boost_afthour_0100"));
    }
}
