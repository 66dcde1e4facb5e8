/*
 * Preference click handler that opens the sidebar configuration screen, passing whether night mode
 * is enabled, and reports the click as handled by returning true.
 */
package com.nl.launcher;

import android.preference.Preference;

import com.launcher.sidebar.SiderBarConfigActivity;
import com.nl.launcher.setting.data.SettingData;

final class SidebarPrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    SidebarPrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SiderBarConfigActivity.start(this.setting, SettingData.getNightModeEnable(this.setting));
        return true;
    }
}
