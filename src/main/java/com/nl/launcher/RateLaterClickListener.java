/*
 * Later button for the rating dialog: it saves 8 under key_later_counts in the default shared
 * preferences and closes the dialog.
 */
package com.nl.launcher;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import com.nl.launcher.dialog.MaterialDialog;

final class RateLaterClickListener implements View.OnClickListener {
    final Activity activity;
    final MaterialDialog dialog;
    final LauncherSetting setting;

    RateLaterClickListener(LauncherSetting launcherSetting, Activity activity, MaterialDialog materialDialog) {
        this.setting = launcherSetting;
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View v) {
        // apply() writes in the background, so the dialog closes without waiting for the disk
        // write.
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putInt("key_later_counts", 8).apply();
        this.dialog.dismiss();
    }
}
