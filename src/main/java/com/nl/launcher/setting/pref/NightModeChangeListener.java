/*
 * Passes each change of the night mode switch to SettingData and lets the preference store the new
 * value.
 */
package com.nl.launcher.setting.pref;

import android.content.Context;
import android.preference.Preference;

import com.nl.launcher.setting.data.SettingData;

/**
 * Turns night mode on or off with its label colours.
 */
final class NightModeChangeListener implements Preference.OnPreferenceChangeListener {
    final Context context;

    NightModeChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast requires a two-state preference, since the new value must be a Boolean.
        SettingData.setNightModeEnable(this.context, (Boolean) newValue);
        // Returning true lets the preference keep the new value.
        return true;
    }
}
