/*
 * Handles a click on a preference of the "more" screen: it reports the click through
 * LauncherSetting.GAOnPreferenceClick, then has the setting set up the dialog action bar for the
 * held PreferenceScreen.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class MoreScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceScreen more;
    final LauncherSetting setting;

    MoreScreenPrefClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.more = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.initDialogActionBar(this.more);
        // False marks the click as not consumed, so the framework's own click handling for the
        // preference still runs.
        return false;
    }
}
