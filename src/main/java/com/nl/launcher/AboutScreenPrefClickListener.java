/*
 * Click listener for the about preference screen: it reports the click through
 * GAOnPreferenceClick, then has the settings screen set up that screen's dialog action bar.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class AboutScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen about;
    final LauncherSetting setting;

    AboutScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.about = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.about);
        // Returning false leaves the click unconsumed, so the framework still opens the
        // PreferenceScreen.
        return false;
    }
}
