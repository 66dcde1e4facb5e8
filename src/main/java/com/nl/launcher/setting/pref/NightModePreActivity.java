/*
 * Shows the night mode settings from pref_night_mode and sends changes of its enable switch
 * through a change listener.
 */
package com.nl.launcher.setting.pref;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.launcher.nl.R;

/**
 * The night mode settings. Its switch goes through SettingData.setNightModeEnable.
 */
public class NightModePreActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be loaded before findPreference can find the switch.
        addPreferencesFromResource(R.xml.pref_night_mode);
        // The key must exist in that XML, or findPreference returns null.
        findPreference("pref_night_mode_enable").setOnPreferenceChangeListener(new NightModeChangeListener(this));
    }
}
