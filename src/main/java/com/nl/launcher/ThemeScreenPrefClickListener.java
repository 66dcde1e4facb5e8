/*
 * Logs the click on the theme preference screen, then sets up the dialog action bar for that
 * screen through the LauncherSetting that owns it.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class ThemeScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen theme;
    final LauncherSetting setting;

    ThemeScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.theme = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.theme);
        // Returning false reports the click as unhandled, so Android still opens the preference
        // screen's own dialog.
        return false;
    }
}
