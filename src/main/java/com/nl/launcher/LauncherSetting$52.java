package com.nl.launcher;

import android.preference.Preference;

final class LauncherSetting$52 implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    LauncherSetting$52(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        this.setting.showDrawerTextSizeDialog(this.setting);
        return false;
    }
}
