/*
 * Reacts to the charging-enable switch in the settings screen. It saves the new on or off value
 * through ChargingSettings, then starts or stops the app-wide ChargingController, and returns true
 * so the preference keeps the new value.
 */
package com.nl.launcher;

import android.preference.Preference;

import com.charging.control.ChargingController;
import com.charging.model.ChargingSettings;

final class ChargingEnablePrefChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting setting;

    ChargingEnablePrefChangeListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a Boolean, otherwise the cast throws.
        if ((Boolean) newValue) {
            // The value is saved before start or stop is called, using the settings activity as
            // the context for the save.
            ChargingSettings.setEnabled(this.setting, true);
            ChargingController.getInstance(this.setting.getApplicationContext()).start();
        } else {
            ChargingSettings.setEnabled(this.setting, false);
            ChargingController.getInstance(this.setting.getApplicationContext()).stop();
        }
        return true;
    }
}
