/*
 * Shows the launcher's preference screens and binds each entry to a listener that opens a nested
 * screen, a dialog or a sub-screen activity. onCreate inflates the screen from
 * getPreferencesResId, binds the plain listeners, then wraps the prime-only preferences in their
 * gate, so the order of those steps matters. Drawer size and scale dialogs start from the values
 * read into mProfile and SettingData, and the app chooser's result either saves hidden packages or
 * creates a drawer folder. Billing updates refresh the prime flag, and onDestroy stops the pulsing
 * prime icon, clears the static start key and releases billing.
 */
package com.nl.launcher;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.android.billingclient.api.Purchase;
import com.launcher.nl.R;
import com.nl.ad.ProFeatureUnlocker;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.analytics.EventTracker;
import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.setting.data.SettingData;
import com.nl.launcher.setting.pref.ColorPickerPreference;
import com.nl.launcher.util.AppUtil;

import java.util.List;

/**
 * The launcher's settings screen. Its entries open nested screens (with their dialog action bar),
 * the sub-screen activities and the settings dialogs. Subclasses show another screen of res/xml
 * through the same bindings; each binding is made only where its preference is present.
 */
public class LauncherSetting extends PreferenceActivity implements BillingManager.BillingUpdatesListener {
    /** Opens the settings at this preference; closing its notice then closes the settings. */
    public static final String EXTRA_PREF_KEY = "extra_pref_key";
    /** The prime-only preferences: their change or click goes through the prime gate. */
    static final String[] PRIME_KEYS = {"pref_drawer_folder_apps", "pref_hide_apps", "pref_common_enable_private_folder"};
    /** The unread-count switches of the open screen, ticked when their app is chosen. */
    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadSMSCount;
    public static CheckBoxPreference mUnreadGmailCount;
    /**
     * Static, so it can be read from outside this instance; onDestroy clears it only in the
     * instance that was started with EXTRA_PREF_KEY.
     */
    static String tempKey;
    public BillingManager mBillingManager;
    /**
     * The prime status read at creation and after each purchase update; when it is false at
     * creation, the prime icon pulses.
     */
    boolean isCharge;
    /**
     * Holds the drawer's portrait and landscape grid sizes, which the grid dialogs show as their
     * starting values.
     */
    DeviceProfile mProfile;
    CheckBoxPreference pref_enable_notification_toolbar;
    Preference pref_drawer_grid_size;
    Preference pref_drawer_landscape_grid_size;
    Preference pref_drawer_icon_scale;
    Preference pref_drawer_text_size;
    Preference pref_drawer_transition_effect;
    ListPreference pref_drawer_transition_animation;
    CheckBoxPreference pref_drawer_show_pages_as_cards;
    ColorPickerPreference pref_drawer_icon_label_color;
    /**
     * Kept so that onDestroy can cancel the endless pulse.
     */
    ObjectAnimator mPrimeIconAnimator;

    /**
     * Subclasses override this to show another screen; each binding below is skipped when its
     * preference is absent from that screen.
     */
    protected int getPreferencesResId() {
        return R.xml.launcher_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findPreference call, which finds nothing until the screen is
        // inflated.
        addPreferencesFromResource(getPreferencesResId());
        this.isCharge = AppUtil.isPrimeUser(this);
        this.mBillingManager = new BillingManager(this, this);
        this.mProfile = new DeviceProfile();
        this.mProfile.allAppsPortraitGridNumRows = SettingData.getDrawerGridRow(this);
        this.mProfile.allAppsPortraitGridNumCols = SettingData.getDrawerGridColumn(this);
        this.mProfile.allAppsLandscapeGridNumRows = SettingData.getDrawerLandscapeGridRow(this);
        this.mProfile.allAppsLandscapeGridNumCols = SettingData.getDrawerLandscapeGridColumn(this);

        setClickListener("pref_prime_features", new PrimeFeaturesPrefClickListener(this));
        setClickListener("pref_common", new CommonScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_common")));
        setClickListener("pref_desktop", new DesktopScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_desktop")));
        setClickListener("pref_drawer", new DrawerPrefClickListener(this));
        setClickListener("pref_dock", new DockScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_dock")));
        setClickListener("pref_folder", new FolderScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_folder")));
        setClickListener("pref_theme", new ThemeScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_theme")));
        setClickListener("pref_night_mode", new NightModePrefClickListener(this));
        setClickListener("pref_sidebar", new SidebarPrefClickListener(this));
        setClickListener("pref_hidden_apps_lock", new HiddenAppsLockPrefClickListener(this));
        setClickListener("pref_default_badge_apps", new DefaultBadgeAppsPrefClickListener(this));
        setClickListener("pref_gesture", new GestureScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_gesture")));
        setClickListener("pref_more", new MoreScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_more")));
        setClickListener("pref_about", new AboutScreenPrefClickListener(this, (PreferenceScreen) findPreference("pref_about")));

        this.pref_enable_notification_toolbar = (CheckBoxPreference) findPreference("pref_enable_notification_toolbar");
        setChangeListener("pref_enable_notification_toolbar", new NotificationToolbarPrefChangeListener(this));
        setChangeListener("pref_charging_enable", new ChargingEnablePrefChangeListener(this));
        if (findPreference("pref_more_missed_call_count") != null) {
            mMissedCallCount = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
            mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
            mUnreadGmailCount = (CheckBoxPreference) findPreference("pref_more_unread_gmail_count");
        }

        // These fields may be null on screens that lack the preference, so code using them must
        // check.
        this.pref_drawer_grid_size = setClickListener("pref_drawer_grid_size", new DrawerPortraitGridClickListener(this));
        this.pref_drawer_landscape_grid_size = setClickListener("pref_drawer_landscape_grid_size", new DrawerLandscapeGridClickListener(this));
        this.pref_drawer_icon_scale = setClickListener("pref_drawer_icon_scale", new DrawerIconScaleClickListener(this));
        this.pref_drawer_text_size = setClickListener("pref_drawer_text_size", new DrawerTextSizeClickListener(this));
        setClickListener("pref_drawer_folder_apps", new DrawerFolderAppsClickListener(this));
        setClickListener("pref_hide_apps", new HideAppsPrefClickListener(this));
        setChangeListener("pref_drawer_slide_orientation", new DrawerSlideOrientationChangeListener(this));
        this.pref_drawer_transition_effect = findPreference("pref_drawer_transition_effect");
        if (this.pref_drawer_transition_effect != null) {
            // Transition effects can only be chosen when the drawer pages horizontally.
            this.pref_drawer_transition_effect.setEnabled("Horizontal".equals(SettingData.getDrawerOrientation(this)));
        }
        this.pref_drawer_transition_animation = (ListPreference) setChangeListener("pref_drawer_transition_animation", new DrawerTransitionAnimationChangeListener(this));
        this.pref_drawer_show_pages_as_cards = (CheckBoxPreference) setClickListener("pref_drawer_show_pages_as_cards", new DrawerPagesAsCardsClickListener(this));
        this.pref_drawer_icon_label_color = (ColorPickerPreference) findPreference("pref_drawer_icon_label_color");

        // Runs after the click listeners above are set, because the gate wraps whatever listener
        // the preference already has; setting a listener afterwards would bypass the gate.
        for (String key : PRIME_KEYS) {
            if (findPreference(key) != null) {
                setPrimePreference(this, findPreference(key));
            }
        }
        initActionBar();
        // The requested preference is clicked only after every listener and gate is in place, so
        // it behaves exactly as a user's click would; a missing preference or one with no listener
        // does nothing.
        if (getIntent().getStringExtra(EXTRA_PREF_KEY) != null) {
            tempKey = getIntent().getStringExtra(EXTRA_PREF_KEY);
            Preference preference = findPreference(tempKey);
            if (preference != null && preference.getOnPreferenceClickListener() != null) {
                preference.getOnPreferenceClickListener().onPreferenceClick(preference);
            }
        }
    }

    /**
     * Returns the preference found, or null, so callers can store it in a field in the same step.
     */
    private Preference setClickListener(String key, Preference.OnPreferenceClickListener listener) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setOnPreferenceClickListener(listener);
        }
        return preference;
    }

    private Preference setChangeListener(String key, Preference.OnPreferenceChangeListener listener) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setOnPreferenceChangeListener(listener);
        }
        return preference;
    }

    /** Puts a prime-only preference behind the prime gate, marked as prime while it is locked. */
    private static void setPrimePreference(Context context, Preference preference) {
        // The prime layout only marks the preference; the gate listener below is installed whether
        // or not it is locked.
        if (!AppUtil.isPrimeUser(context) && !ProFeatureUnlocker.isFeatureUnlocked(context, preference.getKey())) {
            preference.setLayoutResource(R.layout.pref_layout_prime);
        }
        // A two-state preference is gated on its change, which replaces any change listener it
        // had; other preferences keep their click listener inside the gate.
        if (preference instanceof TwoStatePreference) {
            preference.setOnPreferenceChangeListener(new PrimePrefChangeGateListener(context));
        } else {
            preference.setOnPreferenceClickListener(new PrimePrefClickGateListener(context, preference.getOnPreferenceClickListener()));
        }
    }

    /** The prime icon at the top right; it pulses until the user is prime. */
    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        ImageView primeIcon = new ImageView(this);
        primeIcon.setImageResource(R.drawable.setting_prime_icon);
        primeIcon.setOnClickListener(new SettingPrimeIconClickListener(this));
        actionBar.setCustomView(primeIcon, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        actionBar.setDisplayShowCustomEnabled(true);
        if (!this.isCharge) {
            // Scales between 1.0 and 1.2 over 800 ms and back again, one full pulse every 1.6 s,
            // with no end until it is cancelled.
            this.mPrimeIconAnimator = ObjectAnimator.ofPropertyValuesHolder(primeIcon,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f));
            this.mPrimeIconAnimator.setDuration(800);
            this.mPrimeIconAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            this.mPrimeIconAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            this.mPrimeIconAnimator.addListener(new PrimeIconAnimationCancelListener(this, primeIcon));
            this.mPrimeIconAnimator.start();
        }
    }

    /** Gives a nested screen's dialog the screen's title in its action bar. */
    void initDialogActionBar(PreferenceScreen preferenceScreen) {
        // A nested screen has no dialog until it has been opened, so this only works once the
        // screen is showing.
        Dialog dialog = preferenceScreen.getDialog();
        if (dialog != null && dialog.getActionBar() != null) {
            dialog.getActionBar().setTitle(preferenceScreen.getTitle());
        }
    }

    public static void GAOnPreferenceClick(Preference preference) {
        // Logged as click_ followed by the key, e.g. click_pref_hide_apps.
        EventTracker.logEvent(preference.getContext(), "Setting", "click_" + preference.getKey());
    }

    public static void GAOnPreferenceChange(Preference preference, Object newValue) {
        // Logged with the new value appended, e.g. change_pref_hide_apps_true.
        EventTracker.logEvent(preference.getContext(), "Setting", "change_" + preference.getKey() + "_" + newValue);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Rate and restore are handled here and return true, so the default handling never runs
        // for them; every other preference, including nested screens, goes to the default
        // handling.
        if ("pref_rate".equals(preference.getKey())) {
            showRateDialog(this);
            return true;
        } else if ("pref_restore".equals(preference.getKey())) {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(getString(R.string.setting_restore_message));
            dialog.setPositiveButton(getString(R.string.setting_ok), new OnRestoreDialogListener(this, dialog));
            dialog.setNegativeButton(getString(R.string.setting_cancel), null);
            dialog.show();
            return true;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /** Tells that no unlock pattern is saved yet. */
    static void showNoticesPrefDialog(LauncherSetting setting) {
        MaterialDialog dialog = new MaterialDialog(setting);
        dialog.setMessage(setting.getString(R.string.setting_notice_no_pattern));
        dialog.setPositiveButton(setting.getString(R.string.setting_ok), new NoticesDialogOkListener(setting, dialog));
        dialog.setOnKeyListener(new NoticesDialogKeyListener(setting));
        dialog.show();
    }

    private void showRateDialog(Activity activity) {
        MaterialDialog dialog = new MaterialDialog(activity);
        ImageView stars = new ImageView(activity);
        stars.setImageResource(R.drawable.setting_rate_stars);
        dialog.setView(stars);
        dialog.setMessage(getString(R.string.setting_rate_message));
        dialog.setPositiveButton(getString(R.string.setting_rate_now), new RateNowClickListener(stars, dialog, activity));
        dialog.setNegativeButton(getString(R.string.setting_later), new RateLaterClickListener(this, activity, dialog));
        dialog.show();
    }

    void showDrawerGridDialog(Activity activity, boolean landscape) {
        // Inflated with no parent because the dialog hosts the view.
        View view = getLayoutInflater().inflate(R.layout.setting_grid_dialog, null);
        NumberPicker rows = (NumberPicker) view.findViewById(R.id.setting_grid_rows);
        NumberPicker columns = (NumberPicker) view.findViewById(R.id.setting_grid_columns);
        // The range is set before the values, since a NumberPicker's range starts at 0 to 0 and a
        // value set earlier would not land in 2 to 10.
        rows.setMinValue(2);
        rows.setMaxValue(10);
        columns.setMinValue(2);
        columns.setMaxValue(10);
        rows.setValue(landscape ? this.mProfile.allAppsLandscapeGridNumRows : this.mProfile.allAppsPortraitGridNumRows);
        columns.setValue(landscape ? this.mProfile.allAppsLandscapeGridNumCols : this.mProfile.allAppsPortraitGridNumCols);
        MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(getString(landscape ? R.string.setting_drawer_landscape_grid_size : R.string.setting_drawer_grid_size));
        dialog.setView(view);
        // The listener type decides which orientation the chosen rows and columns are saved for.
        dialog.setPositiveButton(getString(R.string.setting_ok), landscape ? new DrawerLandscapeGridOkListener(this, rows, columns, activity, dialog)
                : new DrawerPortraitGridOkListener(this, rows, columns, activity, dialog));
        dialog.show();
    }

    void showDrawerIconScaleDialog(Activity activity, Preference preference) {
        SeekBar seekBar = new SeekBar(activity);
        // Progress is the scale times 100, so the bar covers 0 to 1.5; a scale of 0.85 starts at
        // 85.
        seekBar.setMax(150);
        seekBar.setProgress(Math.round(SettingData.getDrawerIconScale(activity) * 100));
        MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(preference.getTitle());
        dialog.setView(seekBar);
        dialog.setPositiveButton(getString(R.string.setting_ok), new DrawerIconScaleOkListener(activity, preference, seekBar, dialog));
        dialog.show();
    }

    void showDrawerTextSizeDialog(Activity activity) {
        SeekBar seekBar = new SeekBar(activity);
        seekBar.setMax(150);
        // Progress is the text size times 100, the same mapping as the icon scale: a size of 1.0
        // starts at 100.
        seekBar.setProgress(Math.round(SettingData.getDrawerTextSize(activity) * 100));
        seekBar.setOnSeekBarChangeListener(new DrawerTextSizeSeekBarListener(this));
        MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(getString(R.string.setting_drawer_text_size));
        dialog.setView(seekBar);
        dialog.setPositiveButton(getString(R.string.setting_ok), new DrawerTextSizeOkListener(this, activity, seekBar, dialog));
        dialog.show();
    }

    /** The app chooser's result: hidden apps, or the drawer folder's apps (as their packages). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String apps = data.getStringExtra(ChoseAppsActivity.EXTRA_SELECTED_APPS);
        if (requestCode == ChoseAppsActivity.REQUEST_PACKAGE) {
            // Saved even when empty, so choosing no apps clears the hidden list.
            SettingData.setHideAppsPkg(this, apps);
        } else if (requestCode == ChoseAppsActivity.REQUEST_COMPONENT_NAME && !TextUtils.isEmpty(apps)) {
            // The chooser's string must be ";"-separated flattened components, the format
            // addDrawerFolder parses; an empty choice creates no folder.
            LauncherModel.addDrawerFolder(this, getString(R.string.setting_folder), apps);
        }
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // The purchases are recorded first, so the prime check that follows sees them.
        PrimeKeyHelper.onPurchasesUpdated(this, purchases);
        this.isCharge = AppUtil.isPrimeUser(this);
    }

    @Override
    protected void onDestroy() {
        // The pulse repeats forever, so it is cancelled here along with the activity.
        if (this.mPrimeIconAnimator != null) {
            this.mPrimeIconAnimator.cancel();
        }
        // Only the instance that was opened at a preference clears the shared key, so another
        // instance's key stays.
        if (getIntent().getStringExtra(EXTRA_PREF_KEY) != null) {
            tempKey = null;
        }
        // Billing is released before the activity finishes being destroyed.
        this.mBillingManager.destroy();
        super.onDestroy();
    }
}
