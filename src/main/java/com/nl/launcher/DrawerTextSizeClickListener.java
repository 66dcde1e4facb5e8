/*
 * On click, reports the event and opens the drawer text size dialog from the settings activity.
 * Returning false keeps the default click handling.
 */
package com.nl.launcher;

import android.preference.Preference;

final class DrawerTextSizeClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerTextSizeClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.showDrawerTextSizeDialog(this.setting);
        return false;
    }
}
