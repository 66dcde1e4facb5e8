/*
 * Handles a click on the dock settings screen entry. It reports the click and sets up the dialog
 * action bar for that nested screen. Returning false lets the screen's own handling open it.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class DockScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen dock;
    final LauncherSetting setting;

    DockScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.dock = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.dock);
        return false;
    }
}
