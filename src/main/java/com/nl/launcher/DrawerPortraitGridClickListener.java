/*
 * On click, reports the event and opens the drawer grid dialog, passing false where the landscape
 * listener passes true. It returns false.
 */
package com.nl.launcher;

import android.preference.Preference;

final class DrawerPortraitGridClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerPortraitGridClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.showDrawerGridDialog(this.setting, false);
        return false;
    }
}
