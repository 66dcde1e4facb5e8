/*
 * Saves the drawer text size when OK is pressed in its dialog, then updates
 * pref_drawer_text_size's summary and closes the dialog.
 */
package com.nl.launcher;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.setting.data.SettingData;

final class DrawerTextSizeOkListener implements View.OnClickListener {
    final Activity activity;
    final LauncherSetting setting;
    final SeekBar seekBar;
    final MaterialDialog dialog;

    DrawerTextSizeOkListener(LauncherSetting launcherSetting, Activity activity, SeekBar seekBar, MaterialDialog materialDialog) {
        this.setting = launcherSetting;
        this.activity = activity;
        this.seekBar = seekBar;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View v) {
        // The progress is divided as a double and then narrowed to float. For example, 120 is
        // saved as 1.2f while the summary shows "120%".
        SettingData.setDrawerTextSize(this.activity, (float) (this.seekBar.getProgress() / 100.0d));
        this.setting.pref_drawer_text_size.setSummary(this.seekBar.getProgress() + "%");
        this.dialog.dismiss();
    }
}
