/*
 * On click, reports the event and opens the drawer grid dialog, passing true where the portrait
 * listener passes false. It returns false.
 */
package com.nl.launcher;

import android.preference.Preference;

final class DrawerLandscapeGridClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerLandscapeGridClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.showDrawerGridDialog(this.setting, true);
        return false;
    }
}
