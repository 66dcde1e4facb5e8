/*
 * Opens the app chooser in component-name mode to pick drawer folder apps. The list passed in is
 * empty, so no entry starts checked. The result comes back to the settings activity with request
 * code REQUEST_COMPONENT_NAME.
 */
package com.nl.launcher;

import android.preference.Preference;

import java.util.ArrayList;

final class DrawerFolderAppsClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerFolderAppsClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        ChoseAppsActivity.startActivityForComponentNameResult(this.setting, new ArrayList<>(), this.setting.getString(com.launcher.nl.R.string.select_drawer_folder_apps_title));
        return false;
    }
}
