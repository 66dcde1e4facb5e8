/*
 * Drives the launcher's settings screens end to end under Robolectric. Activities are opened
 * through their full lifecycle, preferences are clicked, MaterialDialog buttons are pressed and
 * activity results are fed back. setUp resets the ChargingController singleton and installs one
 * launchable app, "com.example.one", so row 0 of every app chooser list is that app. The tests
 * cover navigation from the launcher menu, and prime-gated preferences unlocked by a stored
 * pro_feature flag or a prime-key purchase. They also cover the notification toolbar and charging
 * switches, drawer settings stored through SettingData, the hidden-apps pattern lock, badge apps,
 * the rate notice and prime icon, and restoring a backup, which restarts the launcher and kills
 * the process.
 */
package com.nl.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.charging.control.ChargingController;
import com.launcher.nl.R;
import com.launcher.sidebar.SiderBarConfigActivity;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.locker.UnlockPatternActivity;
import com.nl.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.nl.launcher.setting.data.SettingData;
import com.nl.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.nl.launcher.setting.pref.NightModePreActivity;
import com.nl.launcher.util.FileUtil;
import com.restore.util.RestoreHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        java.lang.reflect.Field instance = ChargingController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // ChargingController keeps a static instance; clearing it lets each test build its own
        // against this test's application.
        instance.set(null, null);
        ComponentName app1 = new ComponentName("com.example.one", "com.example.one.Main");
        // addActivityIfNotPresent returns the ActivityInfo, whose label "One" is set in place; the
        // next lines add a MAIN/LAUNCHER filter so launcher queries find the app.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(app1).nonLocalizedLabel = "One";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(app1, filter);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // fully on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Preference click(PreferenceActivity activity, String key) {
        Preference preference = activity.findPreference(key);
        // Clicking through the preference screen runs the same listener path as a user tap.
        preference.performClick(activity.getPreferenceScreen());
        // Then the main looper is idled so any dialogs or activity starts the click posted have
        // happened before the caller asserts.
        ShadowLooper.idleMainLooper();
        return preference;
    }

    static void change(ListPreference preference, String value) {
        // Mimics a ListPreference pick: the change listener is asked first and the value is stored
        // only if it accepts, so a vetoed value leaves the old one. The preference must have a
        // listener set.
        if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
            preference.setValue(value);
        }
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Pops the oldest started activity not yet consumed and fails unless it targets the
        // expected class; the intent is returned so it can be opened with open().
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static MaterialDialog dialog(int button) {
        // Returns the most recent dialog; a button of 0 means fetch only, any other value is the
        // id of a view to click, such as md_positive or md_negative.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (button != 0) {
            dialog.findViewById(button).performClick();
        }
        return dialog;
    }

    /** Picks the one installed app in a chooser and hands its result back to the settings screen. */
    static void choose(LauncherSetting setting, Class<? extends ChoseAppsActivity> type) {
        ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
        ChoseAppsActivity chooser = open(type, request.intent);
        ((ListView) chooser.findViewById(R.id.chose_apps_list)).setItemChecked(0, true);
        chooser.findViewById(R.id.chose_apps_done).performClick();
        assertTrue(chooser.isFinishing());
        // Hands the chooser's result code and data back to the settings activity's
        // onActivityResult, finishing the round trip that started the chooser.
        shadowOf(setting).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void menuOpensSettingsAndEachScreenOpensFromItsEntry() {
        Launcher launcher = open(Launcher.class, new Intent());
        shadowOf(launcher).clickMenuItem(R.id.menu_settings);
        LauncherSetting setting = open(LauncherSetting.class, next(launcher, LauncherSetting.class));
        // Each key here is a nested PreferenceScreen, which opens as a dialog whose action bar
        // title must equal the screen's title.
        for (String key : new String[]{"pref_common", "pref_desktop", "pref_dock", "pref_folder", "pref_theme", "pref_gesture", "pref_more", "pref_about"}) {
            PreferenceScreen screen = (PreferenceScreen) click(setting, key);
            assertTrue(key, screen.getDialog().isShowing());
            assertEquals(screen.getTitle(), screen.getDialog().getActionBar().getTitle());
            // Each dialog is dismissed so the next click's dialog is the only one showing.
            screen.getDialog().dismiss();
        }
        // These entries start separate activities instead of dialogs; each must open without
        // finishing itself at once.
        Object[][] entries = {{"pref_drawer", DrawerPrefActivity.class}, {"pref_night_mode", NightModePreActivity.class},
                {"pref_sidebar", SiderBarConfigActivity.class}, {"pref_prime_features", PrimeFeaturesPrefActivity.class},
                {"pref_security_and_privacy", CommonSecurityAndPrivacyPrefActivity.class}};
        for (Object[] entry : entries) {
            click(setting, (String) entry[0]);
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) entry[1];
            assertFalse(open(type, next(setting, type)).isFinishing());
        }
        NightModePreActivity nightMode = open(NightModePreActivity.class, new Intent());
        // Turning night mode on also writes black as the desktop icon label color.
        click(nightMode, "pref_night_mode_enable");
        assertTrue(SettingData.getNightModeEnable(app));
        assertEquals(Color.BLACK, prefs.getInt("pref_desktop_icon_label_color", 0));
    }

    @Test
    public void primeOnlySettingsPassOnlyForAStoredUnlockOrAPrimeUser() {
        DrawerPrefActivity drawer = open(DrawerPrefActivity.class, new Intent());
        // Without prime, the hide-apps entry uses the prime layout, and tapping it starts no
        // activity but offers the prime key.
        assertEquals(R.layout.pref_layout_prime, drawer.findPreference("pref_hide_apps").getLayoutResource());
        click(drawer, "pref_hide_apps");
        assertNull(shadowOf(drawer).getNextStartedActivity());
        // The prime key was offered: the billing stand-in answers unpaid.
        assertEquals(DrawerPrefActivity.class.getName() + BillingManager.PURCHASE_FAIL_SUFFIX,
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Delivering an OK result with a SKU_PRIME_KEY purchase sets isCharge, after which the
        // same tap opens the app chooser.
        drawer.mBillingManager.onPurchasesUpdated(BillingClient.OK, Collections.singletonList(new Purchase(BillingManager.SKU_PRIME_KEY, "t")));
        assertTrue(drawer.isCharge);
        click(drawer, "pref_hide_apps");
        next(drawer, ChoseAppsActivity.class);
        // Clearing the "prime_key" preferences removes the purchase, so the rest of the test runs
        // as a non-prime user.
        app.getSharedPreferences("prime_key", 0).edit().clear().commit();

        CommonSecurityAndPrivacyPrefActivity security = open(CommonSecurityAndPrivacyPrefActivity.class, new Intent());
        // The click does not toggle the checkbox; a second purchase offer is sent instead, which
        // is why it shows at broadcast index 1.
        CheckBoxPreference folder = (CheckBoxPreference) click(security, "pref_common_enable_private_folder");
        assertFalse(folder.isChecked());
        assertEquals(CommonSecurityAndPrivacyPrefActivity.class.getName() + BillingManager.PURCHASE_FAIL_SUFFIX,
                shadowOf(app).getBroadcastIntents().get(1).getAction());
        // A true flag under the feature's key in "pro_feature" counts as unlocked. The next click
        // then toggles the box and switches it to the plain layout.
        app.getSharedPreferences("pro_feature", 0).edit().putBoolean("pref_common_enable_private_folder", true).commit();
        click(security, "pref_common_enable_private_folder");
        assertTrue(folder.isChecked());
        assertEquals(R.layout.pref_layout, folder.getLayoutResource());

        PrimeFeaturesPrefActivity prime = open(PrimeFeaturesPrefActivity.class, new Intent());
        click(prime, "pref_prime_buy");
        assertEquals(PrimeFeaturesPrefActivity.class.getName() + BillingManager.PURCHASE_FAIL_SUFFIX,
                shadowOf(app).getBroadcastIntents().get(2).getAction());
        prime.mBillingManager.onPurchasesUpdated(BillingClient.OK, Collections.singletonList(new Purchase(BillingManager.SKU_PRIME_KEY, "t")));
        assertTrue(PrimeKeyHelper.isPrimeUser(app));
        // Once the purchase is recorded the buy entry is disabled.
        assertFalse(prime.findPreference("pref_prime_buy").isEnabled());
    }

    @Test
    public void notificationToolbarAndChargingSwitches() {
        LauncherSetting setting = open(LauncherSetting.class, new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first click sends operation 100 and the second 101. Starting the service by hand
        // with each intent shows 100 posting the toolbar notification and 101 removing it.
        for (int operation : new int[]{100, 101}) {
            click(setting, "pref_enable_notification_toolbar");
            Intent intent = shadowOf(setting).getNextStartedService();
            assertEquals(operation, intent.getIntExtra(LauncherService.EXTRA_OPERATION, 0));
            // Robolectric only records startService calls, so the service is built and given the
            // intent here for its command to run.
            Robolectric.buildService(LauncherService.class, intent).create().startCommand(0, 1);
            assertEquals(operation == 100 ? 1 : 0, shadowOf(notifications).size());
        }
        assertEquals(0, shadowOf(notifications).size());

        Intent power = new Intent(Intent.ACTION_POWER_CONNECTED);
        click(setting, "pref_charging_enable");
        assertTrue(prefs.getBoolean("pref_charging_enable", false));
        // Turning charging on registers a receiver for ACTION_POWER_CONNECTED; turning it off
        // unregisters it, dropping the count to zero.
        assertEquals(1, shadowOf(app).getReceiversForIntent(power).size());
        click(setting, "pref_charging_enable");
        assertFalse(prefs.getBoolean("pref_charging_enable", true));
        assertEquals(0, shadowOf(app).getReceiversForIntent(power).size());
    }

    @Test
    public void drawerSettingsAreStoredThroughSettingData() {
        // Buying the prime key first lets the prime-gated drawer entries open their dialogs and
        // chooser.
        PrimeKeyHelper.onPrimeKeyPurchased(app);
        DrawerPrefActivity drawer = open(DrawerPrefActivity.class, new Intent());
        // Each pair is {rows, columns}: portrait gets 5 × 4 and landscape 3 × 6.
        int[][] grids = {{5, 4}, {3, 6}};
        String[] keys = {"pref_drawer_grid_size", "pref_drawer_landscape_grid_size"};
        for (int i = 0; i < 2; i++) {
            click(drawer, keys[i]);
            // Fetches the grid dialog without pressing a button so its pickers can be set first.
            MaterialDialog dialog = dialog(0);
            ((NumberPicker) dialog.findViewById(R.id.setting_grid_rows)).setValue(grids[i][0]);
            ((NumberPicker) dialog.findViewById(R.id.setting_grid_columns)).setValue(grids[i][1]);
            dialog(R.id.md_positive);
            assertFalse(dialog.isShowing());
            // The summary reads rows, " x ", columns, for example "5 x 4".
            assertEquals(grids[i][0] + " x " + grids[i][1], drawer.findPreference(keys[i]).getSummary());
        }
        assertEquals(5, SettingData.getDrawerGridRow(app));
        assertEquals(4, SettingData.getDrawerGridColumn(app));
        assertEquals(3, SettingData.getDrawerLandscapeGridRow(app));
        // The landscape column count is also pushed into the activity's profile object straight
        // away.
        assertEquals(6, drawer.mProfile.allAppsLandscapeGridNumCols);
        for (String key : new String[]{"pref_drawer_text_size", "pref_drawer_icon_scale"}) {
            click(drawer, key);
            ((SeekBar) ((ViewGroup) dialog(0).findViewById(R.id.md_custom)).getChildAt(0)).setProgress(85);
            dialog(R.id.md_positive);
            assertEquals("85%", drawer.findPreference(key).getSummary());
        }
        assertEquals(0.85f, SettingData.getDrawerTextSize(app), 0.001f);
        assertEquals(0.85f, SettingData.getDrawerIconScale(app), 0.001f);

        // A vertical slide disables the transition-effect entry; going back to horizontal enables
        // it again.
        change((ListPreference) drawer.findPreference("pref_drawer_slide_orientation"), "Vertical");
        assertFalse(drawer.findPreference("pref_drawer_transition_effect").isEnabled());
        change((ListPreference) drawer.findPreference("pref_drawer_slide_orientation"), "Horizontal");
        assertTrue(drawer.findPreference("pref_drawer_transition_effect").isEnabled());
        // Choosing Circle turns on page cards and sets black drawer labels; unchecking cards
        // afterwards falls back to Zoom with white labels.
        change(drawer.pref_drawer_transition_animation, "Circle");
        assertTrue(drawer.pref_drawer_show_pages_as_cards.isChecked());
        assertEquals(Color.BLACK, SettingData.getDrawerIconLabelColor(app));
        click(drawer, "pref_drawer_show_pages_as_cards");
        assertEquals("Zoom", SettingData.getDrawerTransitionAnimation(app));
        assertEquals(Color.WHITE, SettingData.getDrawerIconLabelColor(app));

        click(drawer, "pref_hide_apps");
        choose(drawer, ChoseAppsActivity.class);
        // The hidden apps are stored as package names each followed by a semicolon.
        assertEquals("com.example.one;", SettingData.getHideAppsPkg(app));
        // The drawer folder's apps make a new folder that a running launcher shows on its return.
        org.robolectric.android.controller.ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        LauncherTest.idle();
        // The launcher is paused before the folder apps are chosen, so the new drawer folder must
        // appear when it resumes.
        home.pause();
        click(drawer, "pref_drawer_folder_apps");
        choose(drawer, ChoseAppsActivity.class);
        home.resume();
        FolderInfo folder = ((FolderIcon) ((ViewGroup) home.get().mAppsCustomizeContent.getChildAt(0)).getChildAt(0)).getFolderInfo();
        // The new folder lives in the drawer container and its one item points at the folder's id
        // as its container.
        assertEquals(ItemInfo.CONTAINER_DRAWER, folder.container);
        assertEquals(folder.id, folder.contents.get(0).container);
        assertEquals("com.example.one", folder.contents.get(0).getPackageName());
        // Filling the drawer folder leaves the private-folder app list empty.
        assertEquals("", SettingData.getCommonPrivateFolderApps(app));
    }

    @Test
    public void hiddenAppsLockAndDefaultBadgeApps() {
        CommonSecurityAndPrivacyPrefActivity security = open(CommonSecurityAndPrivacyPrefActivity.class, new Intent());
        // With no unlock pattern stored, the click shows a notice; its positive button closes it
        // and leaves the screen open.
        click(security, "pref_hidden_apps_lock");
        MaterialDialog notice = dialog(R.id.md_positive);
        assertFalse(notice.isShowing());
        assertFalse(security.isFinishing());
        SettingData.setCommonChangeUnlockPattern(app, "1234");
        click(security, "pref_hidden_apps_lock");
        ShadowActivity.IntentForResult request = shadowOf(security).getNextStartedActivityForResult();
        // Once a pattern is stored, the click asks for it with request code 1102.
        assertEquals(1102, request.requestCode);
        UnlockPatternActivity unlock = open(UnlockPatternActivity.class, request.intent);
        // The wrong pattern "0000" is entered first, then the right one, "1234".
        for (String pattern : new String[]{"0000", "1234"}) {
            ((EditText) unlock.findViewById(R.id.unlock_pattern_input)).setText(pattern);
            unlock.findViewById(R.id.unlock_pattern_ok).performClick();
        }
        // The wrong-pattern message stays on screen after the right pattern is entered, and the
        // correct entry finishes the activity with RESULT_OK.
        assertEquals(app.getString(R.string.unlock_pattern_wrong), ((TextView) unlock.findViewById(R.id.unlock_pattern_message)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());

        LauncherSetting setting = open(LauncherSetting.class, new Intent());
        click(setting, "pref_default_badge_apps");
        DefaultBadgeAppsActivity badges = open(DefaultBadgeAppsActivity.class, next(setting, DefaultBadgeAppsActivity.class));
        ((ListView) badges.findViewById(R.id.chose_apps_list)).setItemChecked(0, true);
        badges.findViewById(R.id.chose_apps_done).performClick();
        // The badge list uses the same semicolon-terminated format as the hidden apps.
        assertEquals("com.example.one;", SettingData.getShowBadgeApps(app));
        assertTrue(badges.isFinishing());
    }

    @Test
    public void rateNoticesAndPrimeIcon() {
        LauncherSetting setting = open(LauncherSetting.class, new Intent());
        click(setting, "pref_rate");
        MaterialDialog rate = dialog(R.id.md_positive);
        // The store link opens only after a delay on the main looper, so 400 ms is run before
        // checking that the dialog closed and the market intent started.
        shadowOf(setting.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.launcher.nl", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("key_already_rate", false));
        // Rating also records itself in key_already_rate and creates the ".rate" directory under
        // FileUtil's base path.
        assertTrue(new File(FileUtil.getBasePath() + "/.rate/").exists());
        click(setting, "pref_rate");
        // The second visit uses the negative button, which closes the dialog and stores
        // key_later_counts, checked to be 8.
        assertFalse(dialog(R.id.md_negative).isShowing());
        assertEquals(8, prefs.getInt("key_later_counts", 0));

        // For a non-prime user the action bar's custom view opens PrimeFeaturesPrefActivity; after
        // a purchase, a freshly opened settings screen shows the prime_user toast instead.
        setting.getActionBar().getCustomView().performClick();
        next(setting, PrimeFeaturesPrefActivity.class);
        PrimeKeyHelper.onPrimeKeyPurchased(app);
        open(LauncherSetting.class, new Intent()).getActionBar().getCustomView().performClick();
        assertEquals(app.getString(R.string.prime_user), ShadowToast.getTextOfLatestToast());

        // Opened for a key, the notice closes the settings with it: by its button or by a key.
        Intent forKey = new Intent().putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_hidden_apps_lock");
        CommonSecurityAndPrivacyPrefActivity security = open(CommonSecurityAndPrivacyPrefActivity.class, forKey);
        dialog(R.id.md_positive);
        assertTrue(security.isFinishing());
        security = open(CommonSecurityAndPrivacyPrefActivity.class, forKey);
        // A back key sent to the notice has the same effect as its button: the activity finishes.
        dialog(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(security.isFinishing());
    }

    @Test
    public void restoreCopiesTheBackupThenRestarts() throws Exception {
        File backup = new File(RestoreHelper.getBackupDir(), "shared_prefs");
        // Places one preference file in the backup's shared_prefs folder for the restore to copy.
        backup.mkdirs();
        try (FileWriter writer = new FileWriter(new File(backup, "restored.xml"))) {
            writer.write("<map><boolean name=\"pref_dock_enable_dock\" value=\"false\" /></map>");
        }
        LauncherSetting setting = open(LauncherSetting.class, new Intent());
        click(setting, "pref_restore");
        dialog(R.id.md_positive);
        // The copy runs on the worker looper and its result is posted to the main looper, so the
        // two are drained in that order.
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        ShadowLooper.idleMainLooper();
        // The file is copied into the app's own shared_prefs directory under the same name.
        assertTrue(new File(app.getApplicationInfo().dataDir, "shared_prefs/restored.xml").exists());
        Intent restart = next(setting, Launcher.class);
        // The launcher is restarted with FLAG_ACTIVITY_CLEAR_TASK, and the current process is
        // killed.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
