/*
 * When the drawer slide orientation changes, reports the change and enables the transition effect
 * preference only for the value "Horizontal"; any other value disables it. Returning true keeps
 * the new value.
 */
package com.nl.launcher;

import android.preference.Preference;

final class DrawerSlideOrientationChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting setting;

    DrawerSlideOrientationChangeListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        LauncherSetting.GAOnPreferenceChange(preference, newValue);
        this.setting.pref_drawer_transition_effect.setEnabled(newValue.toString().equals("Horizontal"));
        return true;
    }
}
