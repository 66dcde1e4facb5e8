/*
 * Handles a tap on the hide-apps preference. It logs the click, then starts the app chooser,
 * passing it the stored hidden-app packages and the select-to-hide title string.
 */
package com.nl.launcher;

import android.preference.Preference;

import com.nl.launcher.setting.data.SettingData;

final class HideAppsPrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    HideAppsPrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        ChoseAppsActivity.startActivityForPackageResult(this.setting, SettingData.getHideAppsPkg(this.setting), this.setting.getString(com.launcher.nl.R.string.select_app_to_hide));
        // False keeps the preference's default click handling running after this.
        return false;
    }
}
