/*
 * Handles a click on the desktop settings screen entry. It reports the click and prepares the
 * dialog action bar for that nested screen. It returns false so the screen's default handling
 * still opens it.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class DesktopScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen desktop;
    final LauncherSetting setting;

    DesktopScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.desktop = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.desktop);
        return false;
    }
}
