/*
 * Handles a tap on the hidden-apps lock preference. After logging the click, it shows a notice
 * dialog when no unlock pattern is stored, or else starts the unlock-pattern activity with request
 * code 1102.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.text.TextUtils;

import com.nl.launcher.locker.UnlockPatternActivity;
import com.nl.launcher.setting.data.SettingData;

final class HiddenAppsLockPrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    HiddenAppsLockPrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        // TextUtils.isEmpty treats both null and an empty stored pattern as none set.
        if (TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(this.setting))) {
            LauncherSetting.showNoticesPrefDialog(this.setting);
        } else {
            UnlockPatternActivity.startUnlockActivity(this.setting, 1102, null, null);
        }
        return false;
    }
}
