/*
 * Opens DrawerPrefActivity for a result with request code 1112 when clicked. If starting it fails,
 * the error is only printed. It returns true so the click counts as handled.
 */
package com.nl.launcher;

import android.content.Intent;
import android.preference.Preference;

final class DrawerPrefClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerPrefClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            this.setting.startActivityForResult(new Intent(this.setting, DrawerPrefActivity.class), 1112);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
