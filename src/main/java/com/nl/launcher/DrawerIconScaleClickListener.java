/*
 * On click, reports the event and opens the drawer icon scale dialog from the settings activity,
 * passing pref_drawer_icon_scale to it. It returns false.
 */
package com.nl.launcher;

import android.preference.Preference;

final class DrawerIconScaleClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerIconScaleClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.showDrawerIconScaleDialog(this.setting, this.setting.pref_drawer_icon_scale);
        return false;
    }
}
