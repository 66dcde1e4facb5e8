/*
 * Handles a tap on the folder settings screen. It logs the click through
 * LauncherSetting.GAOnPreferenceClick, then has the settings activity set up the dialog action bar
 * for that nested screen.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class FolderScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen folder;
    final LauncherSetting setting;

    FolderScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.folder = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.folder);
        // Returning false leaves the click unhandled, so the preference's default handling, such
        // as opening the nested screen, still runs.
        return false;
    }
}
