/*
 * Handles a tap on the gesture settings screen. It logs the click through
 * LauncherSetting.GAOnPreferenceClick, then has the settings activity set up the dialog action bar
 * for that nested screen.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class GestureScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen gesture;
    final LauncherSetting setting;

    GestureScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.gesture = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.gesture);
        // False lets the default click handling go on, which opens the screen itself.
        return false;
    }
}
