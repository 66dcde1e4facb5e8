/*
 * Handles a click on the common settings screen entry. It reports the click through
 * GAOnPreferenceClick and prepares the dialog action bar for that nested screen. It returns false,
 * so the screen's default click handling still runs.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class CommonScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen common;
    final LauncherSetting setting;

    CommonScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.common = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.common);
        return false;
    }
}
