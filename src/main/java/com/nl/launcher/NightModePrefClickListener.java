/*
 * Opens NightModePreActivity from the settings activity for a result, so the answer comes back to
 * the setting's onActivityResult under request code 1112.
 */
package com.nl.launcher;

import android.content.Intent;
import android.preference.Preference;

import com.nl.launcher.setting.pref.NightModePreActivity;

final class NightModePrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    NightModePrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.startActivityForResult(new Intent(this.setting, NightModePreActivity.class), 1112);
        // False leaves the click unconsumed for the framework's further handling.
        return false;
    }
}
