/*
 * Runs when OK is pressed in the icon scale dialog. It saves the seek bar progress, updates the
 * given preference's summary with the same value, and closes the dialog.
 */
package com.nl.launcher;

import android.app.Activity;
import android.preference.Preference;
import android.view.View;
import android.widget.SeekBar;

import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.setting.data.SettingData;

/**
 * Saves the drawer icon scale from the seek bar as a fraction.
 */
final class DrawerIconScaleOkListener implements View.OnClickListener {
    final Activity activity;
    final Preference preference;
    final SeekBar seekBar;
    final MaterialDialog dialog;

    DrawerIconScaleOkListener(Activity activity, Preference preference, SeekBar seekBar, MaterialDialog materialDialog) {
        this.activity = activity;
        this.preference = preference;
        this.seekBar = seekBar;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View v) {
        // The progress is divided by 100 before saving. For example, a progress of 85 is saved as
        // 0.85f while the summary line below shows "85%", so the summary keeps the raw progress.
        SettingData.setDrawerIconScale(this.activity, this.seekBar.getProgress() / 100.0f);
        this.preference.setSummary(this.seekBar.getProgress() + "%");
        this.dialog.dismiss();
    }
}
