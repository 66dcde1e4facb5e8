/*
 * Opens DefaultBadgeAppsActivity when its preference is clicked, after reporting the click through
 * GAOnPreferenceClick. Returning false leaves the preference's default click handling in place.
 */
package com.nl.launcher;

import android.preference.Preference;

import com.nl.launcher.notificationbadge.DefaultBadgeAppsActivity;

final class DefaultBadgeAppsPrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DefaultBadgeAppsPrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        DefaultBadgeAppsActivity.startActivity(this.setting);
        return false;
    }
}
