/*
 * Preference click handler for the settings screen that opens PrimeFeaturesPrefActivity, using the
 * held LauncherSetting as both the intent's context and the activity that starts it.
 */
package com.nl.launcher;

import android.content.Intent;
import android.preference.Preference;

final class PrimeFeaturesPrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    PrimeFeaturesPrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.startActivity(new Intent(this.setting, PrimeFeaturesPrefActivity.class));
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
