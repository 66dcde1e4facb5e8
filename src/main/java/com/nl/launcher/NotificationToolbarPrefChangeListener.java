/*
 * Turns the notification toolbar on or off by starting LauncherService with
 * ACTION_NOTIFICATION_TOOLBAR and an EXTRA_OPERATION code whenever the checkbox preference
 * changes.
 */
package com.nl.launcher;

import android.content.Intent;
import android.preference.Preference;

final class NotificationToolbarPrefChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting setting;

    NotificationToolbarPrefChangeListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Nothing is sent if the new value matches the current checked state; newValue must be
        // a Boolean.
        if (!newValue.equals(Boolean.valueOf(this.setting.pref_enable_notification_toolbar.isChecked()))) {
            // The cast holds only if the preference is a checkbox. Checking it sends operation
            // 100, and unchecking it sends 101.
            if ((Boolean) newValue) {
                this.setting.startService(new Intent(this.setting, LauncherService.class).setAction(LauncherService.ACTION_NOTIFICATION_TOOLBAR).putExtra(LauncherService.EXTRA_OPERATION, 100));
            } else {
                this.setting.startService(new Intent(this.setting, LauncherService.class).setAction(LauncherService.ACTION_NOTIFICATION_TOOLBAR).putExtra(LauncherService.EXTRA_OPERATION, 101));
            }
        }
        // Returning true lets the preference save and show the new value, even when no intent was
        // sent.
        return true;
    }
}
