/*
 * Boots the Launcher activity under Robolectric and checks what follows from preferences,
 * broadcasts and the launcher database: the desktop, app drawer, status-bar clone, search-bar
 * clock, notices, ads, billing and package changes. idle alternates three times between draining
 * LauncherModel's worker looper and a second of the main looper, so work passed back and forth
 * between them settles. start builds the activity with full setup, idles, and keeps the controller
 * for later pause, resume or newIntent calls. install, folder and rows set up installed apps and
 * database rows and count them; drawerLabels reads the drawer page by page.
 */
package com.nl.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.launcher.nl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // These statics would otherwise carry the locale and the later-prompt count from one test
        // into the next.
        Launcher.sLocaleConfiguration = null;
        Launcher.laterCount = 0;
    }

    static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.getWorkerLooper()).idle();
            // Advancing the main clock by a second each round also runs short delayed posts such
            // as animations and debounced work.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    ActivityController<Launcher> controller;

    Launcher start() {
        controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller.get();
    }

    void install(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // addActivityIfNotPresent returns the stored ActivityInfo, so the label set on it is what
        // the launcher reads.
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    static String drawerLabels(Launcher l) {
        StringBuilder labels = new StringBuilder();
        AppsCustomizePagedView drawer = l.mAppsCustomizeContent;
        // Labels are appended page by page, each followed by ';'; Alpha and Beta on one page give
        // "Alpha;Beta;". Every child of a page must be a TextView.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            CellLayout page = (CellLayout) drawer.getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                labels.append(((TextView) page.getChildAt(j)).getText()).append(';');
            }
        }
        return labels.toString();
    }

    @Test
    public void startShowsDesktopSearchBarDrawerAndStatusBarClone() {
        // Beta is installed before Alpha, yet the drawer reads "Alpha;Beta;", so the drawer sorts
        // by label rather than install order.
        install("com.b.beta", "Beta");
        install("com.a.alpha", "Alpha");
        // With the system notification bar hidden, the launcher shows its own status-bar clone.
        prefs.edit().putBoolean("pref_desktop_hide_notification_bar", true).apply();
        Launcher l = start();
        assertTrue(l.mWorkspace.getChildCount() >= 2);
        assertEquals(View.VISIBLE, l.mSearchDropTargetBar.getVisibility());
        assertEquals("Alpha;Beta;", drawerLabels(l));
        assertEquals(View.VISIBLE, l.mStatusBarClone.getVisibility());
        // On a fresh install the first-run cling is shown.
        assertEquals(View.VISIBLE, l.findViewById(R.id.first_run_cling).getVisibility());
    }

    /**
     * Reports a fixed GSM ASU value so each signal bucket can be hit directly.
     */
    static class Signal extends SignalStrength {
        final int asu;

        Signal(int asu) {
            this.asu = asu;
        }

        @Override
        public int getGsmSignalStrength() {
            return asu;
        }
    }

    @Test
    public void statusBarCloneFollowsBroadcasts() {
        prefs.edit().putBoolean("pref_desktop_hide_notification_bar", true).apply();
        Launcher l = start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected Wi-Fi network for the launcher to find when the connectivity
        // broadcast arrives.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING, so the charging icon shows next to
        // "42%"; status 3 below is DISCHARGING, which hides it.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("status", 2));
        idle();
        assertEquals(View.VISIBLE, l.statusBarWifiImage.getVisibility());
        assertEquals(View.VISIBLE, l.statusBarSoundImage.getVisibility());
        assertEquals("42%", l.mStatusBarBatteryText.getText().toString());
        assertEquals(View.VISIBLE, l.mStatusBarChargingImage.getVisibility());

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 43).putExtra("status", 3));
        idle();
        // Back on the normal ringer mode, the sound icon is hidden.
        assertEquals(View.GONE, l.statusBarSoundImage.getVisibility());
        assertEquals(View.GONE, l.mStatusBarChargingImage.getVisibility());

        // Signal buckets: ASU 20 is -73 dBm, 12 is -89, 7 is -99, 4 is -105.
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperatorName("Op");
        // The launcher registered this listener with the telephony service, so calling it directly
        // stands for a signal change.
        PhoneStateListener listener = shadowOf(tm).getListener();
        int[] asus = {20, 12, 7, 4};
        int[] icons = {R.drawable.stat_sys_signal_4, R.drawable.stat_sys_signal_3, R.drawable.stat_sys_signal_2,
                R.drawable.stat_sys_signal_1};
        for (int i = 0; i < asus.length; i++) {
            listener.onSignalStrengthsChanged(new Signal(asus[i]));
            // phoneLevel holds the drawable id picked for the bucket, and the image view is set
            // from that same resource.
            assertEquals(icons[i], l.phoneLevel);
            assertEquals(icons[i], shadowOf(l.statusBarPhoneImage.getDrawable()).getCreatedFromResId());
        }
        shadowOf(tm).setNetworkOperatorName("");
        listener.onSignalStrengthsChanged(new Signal(20));
        // With the operator name cleared, even full strength shows stat_sys_signal_0.
        assertEquals(R.drawable.stat_sys_signal_0, l.phoneLevel);
    }

    @Test
    public void drawerOpensAndClosesWithItsAnimation() {
        install("com.a.alpha", "Alpha");
        Launcher l = start();
        l.findViewById(R.id.all_apps_button).performClick();
        idle();
        // Opening the drawer hides the workspace and the search bar; back restores both and puts
        // the workspace into NORMAL state.
        assertEquals(View.VISIBLE, l.mAppsCustomizeTabHost.getVisibility());
        assertEquals(View.INVISIBLE, l.mWorkspace.getVisibility());
        assertEquals(View.INVISIBLE, l.mSearchDropTargetBar.getVisibility());
        l.onBackPressed();
        idle();
        assertEquals(View.GONE, l.mAppsCustomizeTabHost.getVisibility());
        assertEquals(View.VISIBLE, l.mWorkspace.getVisibility());
        assertEquals(View.VISIBLE, l.mSearchDropTargetBar.getVisibility());
        assertEquals(Workspace.State.NORMAL, l.mWorkspace.getState());

        // Circle: the reveal view stays up after opening and goes after closing only with blur.
        prefs.edit().putString("pref_drawer_transition_animation", "Circle")
                .putString("pref_drawer_bg_color_style", "Blur wallpaper").apply();
        // With Circle and a blurred wallpaper, the reveal view stays visible after opening and the
        // drawer pages show no backgrounds.
        l.showAllApps(true);
        idle();
        assertTrue(Launcher.isCircle);
        assertEquals(View.VISIBLE, l.mRevealView.getVisibility());
        // After the Zoom close the pane shows whole.
        assertEquals(1f, l.mAppsCustomizeTabHost.getAlpha(), 0f);
        assertEquals(1f, l.mAppsCustomizeTabHost.getScaleX(), 0f);
        assertEquals(1f, l.mAppsCustomizeTabHost.getContentView().getAlpha(), 0f);
        assertFalse(l.mAppsCustomizeContent.mPageBackgroundsVisible);
        l.hideAllApps(true);
        idle();
        // Closing Circle with blur hides the reveal view.
        assertEquals(View.GONE, l.mRevealView.getVisibility());
        // With a dark background instead, the reveal view is invisible while open, page
        // backgrounds show, and after closing the reveal view is visible and the pane is gone.
        prefs.edit().putString("pref_drawer_bg_color_style", "Dark").apply();
        l.showAllApps(true);
        idle();
        assertEquals(View.INVISIBLE, l.mRevealView.getVisibility());
        assertTrue(l.mAppsCustomizeContent.mPageBackgroundsVisible);
        l.hideAllApps(true);
        idle();
        assertEquals(View.VISIBLE, l.mRevealView.getVisibility());
        assertEquals(View.GONE, l.mAppsCustomizeTabHost.getVisibility());
        // After the Circle close, Zoom opens the content unfaded.
        prefs.edit().putString("pref_drawer_transition_animation", "Zoom").apply();
        l.showAllApps(true);
        idle();
        assertEquals(View.VISIBLE, l.mAppsCustomizeTabHost.getVisibility());
        assertEquals(1f, l.mAppsCustomizeTabHost.getAlpha(), 0f);
        assertEquals(1f, l.mAppsCustomizeTabHost.getContentView().getAlpha(), 0f);
    }

    @Test
    public void restartDialogsForEmptyDrawerAndFailedLoad() {
        // No apps are installed, so the drawer refuses to open and a restart dialog appears
        // instead.
        Launcher l = start();
        l.showAllApps(true);
        idle();
        assertEquals(View.GONE, l.mAppsCustomizeTabHost.getVisibility());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.md_positive).performClick();
        // Accepting records drawer_open_blank and kills the process.
        assertTrue(prefs.getBoolean("drawer_open_blank", false));
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(dialog.isShowing());

        // A broken entry from the package manager fails the load.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), new ResolveInfo());
        start();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.md_positive).performClick();
        // After the failed load, the dialog's positive button records load_allApps_fail.
        assertTrue(prefs.getBoolean("load_allApps_fail", false));
    }

    @Test
    public void localeCheckReadsAndWritesWhenChanged() throws Exception {
        // Writes a locale string that differs from the current one, followed by two ints, in the
        // layout the launcher reads back.
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(app.openFileOutput(Launcher.LOCALE_FILE, 0))) {
            out.writeUTF("xx_YY");
            out.writeInt(-1);
            out.writeInt(-1);
        }
        Launcher l = start();
        String current = l.getResources().getConfiguration().locale.toString();
        // The launcher writes the file off the main thread, so the test polls up to 200 times at
        // 10 ms (about 2 s) for the current locale to appear.
        for (int i = 0; i < 200 && !current.equals(readLocale()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(current, Launcher.sLocaleConfiguration.locale);
        assertEquals(current, readLocale());
        // The same locale again: nothing is written.
        app.deleteFile(Launcher.LOCALE_FILE);
        start();
        // Waits so any background write would have finished before checking that no file was
        // created.
        Thread.sleep(100);
        assertFalse(app.getFileStreamPath(Launcher.LOCALE_FILE).exists());
    }

    String readLocale() {
        // Reads only the leading UTF locale string; a missing or unreadable file gives null, which
        // lets the polling loop above keep waiting.
        try (java.io.DataInputStream in = new java.io.DataInputStream(app.openFileInput(Launcher.LOCALE_FILE))) {
            return in.readUTF();
        } catch (Exception e) {
            return null;
        }
    }

    static String hm(java.util.Calendar c, int addHours) {
        // Cloning keeps the caller's calendar unchanged.
        c = (java.util.Calendar) c.clone();
        c.add(java.util.Calendar.HOUR_OF_DAY, addHours);
        // Hour and minute are not zero-padded: 9:05 plus 1 hour gives "10:5".
        return c.get(java.util.Calendar.HOUR_OF_DAY) + ":" + c.get(java.util.Calendar.MINUTE);
    }

    @Test
    public void eyeProtectionAlarmAddsOverlayOrTurnsSettingOff() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The protection window runs from an hour ago to an hour ahead, so now is inside it.
        prefs.edit().putBoolean("pref_eye_protection", true).putBoolean("pref_protection_timing", true)
                .putString("pref_protection_start_time", hm(now, -1)).putString("pref_protection_end_time", hm(now, 1)).apply();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        Launcher l = start();
        app.sendBroadcast(new Intent(Launcher.ACTION_EYE_PROTECTION).setPackage(app.getPackageName()));
        idle();
        // With overlay permission granted, the broadcast makes the launcher show its protection
        // layer through mManager.
        assertTrue(l.mManager.isShowing());
        android.app.AlarmManager am = (android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next alarm is the end time today, moved to tomorrow if it is not after now. At 23:30
        // the end "0:30" is earlier today, so a day is added.
        java.util.Calendar end = Launcher.timeToday(hm(now, 1));
        if (!end.after(now)) {
            end.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }
        assertEquals(end.getTimeInMillis(), shadowOf(am).getNextScheduledAlarm().triggerAtTime);
        // Outside the hours the layer goes.
        prefs.edit().putString("pref_protection_start_time", hm(now, 2)).putString("pref_protection_end_time", hm(now, 3)).apply();
        // Calling setEyeProtectionAlarm directly re-checks the window with the changed times.
        l.setEyeProtectionAlarm(l);
        assertFalse(l.mManager.isShowing());
        // Without the overlay permission the setting is switched off.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        app.sendBroadcast(new Intent(Launcher.ACTION_EYE_PROTECTION).setPackage(app.getPackageName()));
        idle();
        // The setting is switched off in the preferences, and the layer stays hidden.
        assertFalse(prefs.getBoolean("pref_eye_protection", true));
        assertFalse(l.mManager.isShowing());
    }

    @Test
    public void searchBarClockFollowsTimeTickForStylesThreeAndFour() {
        // The default zone is saved and restored in finally, because the test changes it and other
        // tests share it.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT"));
            // Background style 3 makes the search bar show its clock, and time ticks update it.
            prefs.edit().putInt("pref_search_bar_background", 3).apply();
            Launcher l = start();
            TextView clock = (TextView) l.findViewById(R.id.search_clock);
            assertEquals(View.VISIBLE, clock.getVisibility());
            String before = clock.getText().toString();
            // Moving the zone by 61 minutes changes both hour and minute, so the next tick must
            // change the text at any time of day.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+01:01"));
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idle();
            String after = clock.getText().toString();
            assertFalse(before.equals(after));
            // Under style 1 a tick no longer updates the clock, so the text keeps the GMT+01:01
            // reading even though the zone is back to GMT.
            prefs.edit().putInt("pref_search_bar_background", 1).apply();
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT"));
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idle();
            assertEquals(after, clock.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void desktopAdShortcutGoesToFirstFreeCellOfPageTwo() throws Exception {
        java.io.File png = new java.io.File(app.getFilesDir(), "ad.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // An 8×8 PNG on disk serves as the ad icon through its file URI.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String json = new org.json.JSONObject().put("icon_url", Uri.fromFile(png).toString()).put("title", "Ad")
                .put("ad_id", "a1").put("pkg_name", "com.ad.app").put("ad_link", "https://example.invalid/ad").toString();
        com.nl.launcher.setting.data.SettingData.setDesktopAdInfo(app, Launcher.DESKTOP_AD_KEY, json);
        ShortcutInfo taken = new ShortcutInfo();
        taken.intent = new Intent().setComponent(new ComponentName("com.x", "com.x.Main"));
        // Puts a shortcut at cell (0, 0) of desktop screen 1, so the first free cell there is
        // cellX 1.
        LauncherModel.addItemToDatabase(app, taken, ItemInfo.CONTAINER_DESKTOP, 1, 0, 0);
        Launcher l = start();
        // The image loader's threads batch their results on the (paused) clock.
        for (int i = 0; i < 300 && com.lib.ch.ChargingVersionService.getAddDesktopAdTime(app) == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        CellLayout page = l.mWorkspace.getScreenWithId(1);
        // Child 0 is the pre-placed shortcut, so child 1 must be the ad shortcut.
        View view = page.getChildAt(1);
        com.nl.ad.AdShortcutInfo info = (com.nl.ad.AdShortcutInfo) view.getTag();
        assertEquals("com.ad.app", info.packageName);
        assertEquals(1, ((CellLayout.LayoutParams) view.getLayoutParams()).cellX);
        assertTrue(info.id > 0);
        // The ad also gets a database row with its id on screen 1 of the desktop container.
        android.database.Cursor c = app.getContentResolver().query(LauncherProvider.CONTENT_URI, null,
                "_id=? AND screen=1 AND container=-100", new String[]{String.valueOf(info.id)}, null);
        assertEquals(1, c.getCount());
        c.close();
        // A tap goes through the launcher's own deep link to the ad's link.
        view.performClick();
        Intent deepLink = shadowOf(app).getNextStartedActivity();
        // The tap starts an intent that resolves back to Launcher; delivering it through newIntent
        // makes the launcher open the ad's link.
        assertEquals(Launcher.class.getName(), app.getPackageManager().resolveActivity(deepLink, 0).activityInfo.name);
        controller.newIntent(deepLink);
        assertEquals("https://example.invalid/ad", shadowOf(app).getNextStartedActivity().getDataString());
        // A full page takes nothing.
        while (page.findCellForSpan(new int[2], 1, 1)) {
            int[] cell = new int[2];
            // Each free 1×1 cell is filled until findCellForSpan finds none.
            page.findCellForSpan(cell, 1, 1);
            page.addViewToCell(new View(l), cell[0], cell[1], 1, 1);
        }
        int children = page.getChildCount();
        com.nl.ad.AdShortcutInfo template = new com.nl.ad.AdShortcutInfo();
        template.title = "Ad";
        // Feeding a loaded bitmap straight to the icon target shows that a full page leaves the
        // child count unchanged.
        new DesktopAdIconTarget(new LoadDesktopAdIconTask(l, "", template, new org.json.JSONObject(json)))
                .onBitmapLoaded(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), com.squareup.picasso.Picasso.LoadedFrom.DISK);
        assertEquals(children, page.getChildCount());
    }

    @Test
    public void updatePromptOpensStoreOrCountsLater() {
        // An update link and version code in the charging preferences make start show a
        // PromptDialog.
        app.getSharedPreferences(com.lib.ch.ChargingVersionService.PREF_FILE, 0).edit()
                .putString("update_link", "https://example.invalid/app").putInt("update_version_code", 2).apply();
        Launcher l = start();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.charging.util.PromptDialog && dialog.isShowing());
        // Later closes the prompt and raises laterCount to 1; the prompt returns on the next
        // resume.
        dialog.findViewById(R.id.prompt_later).performClick();
        assertEquals(1, Launcher.laterCount);
        assertFalse(dialog.isShowing());
        controller.pause().resume();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The action button opens the update link and closes the prompt.
        dialog.findViewById(R.id.prompt_action).performClick();
        assertEquals("https://example.invalid/app", shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        Launcher.laterCount = Launcher.MAX_LATER_COUNT;
        controller.pause().resume();
        // With laterCount at MAX_LATER_COUNT, resuming shows no new dialog, so the latest dialog
        // is still the old one.
        assertTrue(dialog == org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void packageChangesReachDrawerAfterResume() {
        install("com.a.alpha", "Alpha");
        // A desktop folder holding Alpha is what the uninstall below must empty and remove.
        folder(app, ItemInfo.CONTAINER_DESKTOP, "com.a.alpha");
        Launcher l = start();
        // While paused, the package broadcasts are handled, but the drawer keeps showing "Alpha;".
        controller.pause();
        install("com.b.beta", "Beta");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.b.beta")));
        shadowOf(app.getPackageManager()).removePackage("com.a.alpha");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.a.alpha")));
        idle();
        assertEquals("Alpha;", drawerLabels(l));
        assertNotNull(l.mWidgetsAndShortcuts);
        // Resuming applies the changes: the drawer shows only Beta and the cached
        // widgets-and-shortcuts list is dropped.
        controller.resume();
        assertEquals("Beta;", drawerLabels(l));
        assertNull(l.mWidgetsAndShortcuts);
        // The uninstalled app leaves its desktop folder, which goes once empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, l.mWorkspace.getScreenWithId(0).getChildCount());
        // The folder's row and its item's row are gone from the provider too.
        assertEquals(0, rows(app));
    }

    @Test
    public void drawerTakesGridLabelsAndHiddenAppsFromTheSettingsOnResume() {
        install("com.a.alpha", "Alpha");
        install("com.b.beta", "Beta");
        install("com.c.gamma", "Gamma");
        Launcher l = start();
        // Settings are opened from the menu and the launcher paused, so the values written next
        // are picked up only on resume.
        shadowOf(l).clickMenuItem(R.id.menu_settings);
        controller.pause();
        com.nl.launcher.setting.data.SettingData.setDrawerBgColorStyle(l, "Light");
        com.nl.launcher.setting.data.SettingData.setDrawerTextSize(l, 0.5f);
        // A 1×1 grid puts each app on its own page: two visible apps give two pages once Gamma is
        // hidden.
        com.nl.launcher.setting.data.SettingData.setDrawerGridRow(l, 1);
        com.nl.launcher.setting.data.SettingData.setDrawerGridColumn(l, 1);
        prefs.edit().putString("pref_hide_apps", "com.c.gamma;").apply();
        controller.resume();
        assertEquals("Alpha;Beta;", drawerLabels(l));
        assertEquals(2, l.mAppsCustomizeContent.getChildCount());
        TextView label = (TextView) ((CellLayout) l.mAppsCustomizeContent.getChildAt(0)).getChildAt(0);
        assertEquals(android.graphics.Color.BLACK, label.getCurrentTextColor());
        // The label size is the base of 12 scaled-density units times the 0.5 text-size setting.
        assertEquals(12 * 0.5f * l.getResources().getDisplayMetrics().scaledDensity, label.getTextSize(), 0.01f);
    }

    @Test
    public void firstRunClingDismissed() throws Exception {
        Launcher l = start();
        View cling = l.findViewById(R.id.first_run_cling);
        l.findViewById(R.id.cling_dismiss).performClick();
        idle();
        // Dismissing takes the cling out of the view tree.
        assertNull(cling.getParent());
        // The dismissed flag is written asynchronously, so the test polls for up to 100 × 10 ms.
        for (int i = 0; i < 100 && !l.mSharedPrefs.getBoolean(Launcher.FIRST_RUN_CLING_DISMISSED_KEY, false); i++) {
            Thread.sleep(10);
        }
        assertTrue(l.mSharedPrefs.getBoolean(Launcher.FIRST_RUN_CLING_DISMISSED_KEY, false));
        // A later start finds the flag and keeps the cling GONE.
        assertEquals(View.GONE, start().findViewById(R.id.first_run_cling).getVisibility());
    }

    static FolderInfo folder(Application app, long container, String pkg) {
        FolderInfo folder = new FolderInfo();
        folder.title = "F";
        // addItemToDatabase gives the folder its id, which the item then uses as its container, so
        // the folder must be added first.
        LauncherModel.addItemToDatabase(app, folder, container, 0, 0, 0);
        ShortcutInfo item = new ShortcutInfo();
        item.intent = new Intent().setComponent(new ComponentName(pkg, pkg + ".Main"));
        LauncherModel.addItemToDatabase(app, item, folder.id, 0, 0, 0);
        return folder;
    }

    static int rows(Application app) {
        // Counts every row in the launcher provider, with no filter.
        android.database.Cursor c = app.getContentResolver().query(LauncherProvider.CONTENT_URI, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    @Test
    public void hiddenAppsRemoveFoldersWithAnimationAndShortcuts() {
        folder(app, ItemInfo.CONTAINER_DESKTOP, "com.a");
        folder(app, ItemInfo.CONTAINER_DRAWER, "com.b");
        ShortcutInfo shortcut = new ShortcutInfo();
        shortcut.intent = new Intent().setComponent(new ComponentName("com.a", "com.a.Main"));
        // A plain desktop shortcut to com.a sits at cell (1, 0) next to the folder at (0, 0).
        LauncherModel.addItemToDatabase(app, shortcut, ItemInfo.CONTAINER_DESKTOP, 0, 1, 0);
        prefs.edit().putBoolean("pref_hide_apps_system_wide", true).apply();
        Launcher l = start();
        assertTrue(l.mWorkspace.getScreenWithId(0).getChildAt(0) instanceof FolderIcon);
        assertTrue(((CellLayout) l.mAppsCustomizeContent.getChildAt(0)).getChildAt(0) instanceof FolderIcon);
        com.nl.launcher.setting.data.SettingData.setHideAppsPkg(l, "com.a;com.b;");
        // Hiding takes one desktop child away at once; the other is gone after a second of
        // main-looper time, with the drawer folder and all database rows.
        assertEquals(1, l.mWorkspace.getScreenWithId(0).getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, l.mWorkspace.getScreenWithId(0).getChildCount());
        assertEquals(0, l.mAppsCustomizeContent.getChildCount());
        assertEquals(0, rows(app));
        // The stored hidden-package list keeps exactly the value that was set.
        assertEquals("com.a;com.b;", com.nl.launcher.setting.data.SettingData.getHideAppsPkg(app));
    }

    @Test
    public void startInitsBannerRecordsOldUserAndTakesPrimePurchase() throws Exception {
        // The stored admob_app_id is passed to MobileAds when the launcher starts.
        app.getSharedPreferences(com.lib.ch.ChargingVersionService.PREF_FILE, 0).edit().putString("admob_app_id", "app-1").apply();
        android.content.pm.PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Install and update times differ here. After start, the current version code is stored in
        // pref_current_version and a positive charging_fb_slide_time is recorded; both are checked
        // at the end.
        info.firstInstallTime = 1;
        info.lastUpdateTime = 2;
        Launcher l = start();
        assertEquals("app-1", com.google.android.gms.ads.MobileAds.getAppId());
        // Billing answers unpaid; only a delivered prime-key purchase makes a prime user.
        assertFalse(com.nl.ad.billing.PrimeKeyHelper.isPrimeUser(app));
        // Only this OK purchase delivered to the launcher's billing manager turns the user into a
        // prime user.
        l.mBillingManager.onPurchasesUpdated(com.android.billingclient.api.BillingClient.OK,
                java.util.Collections.singletonList(new com.android.billingclient.api.Purchase("nn_launcher_prime_key", "t")));
        assertTrue(com.nl.ad.billing.PrimeKeyHelper.isPrimeUser(app));
        assertEquals(info.versionCode, prefs.getInt("pref_current_version", 0));
        assertTrue(app.getSharedPreferences(com.lib.ch.ChargingVersionService.PREF_FILE, 0).getLong("charging_fb_slide_time", 0) > 0);
    }
}
