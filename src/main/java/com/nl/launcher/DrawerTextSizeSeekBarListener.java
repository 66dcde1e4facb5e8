/*
 * Listens to the text size seek bar, but all three callbacks are empty, so moving the bar saves
 * nothing. The size is saved from the bar's progress in DrawerTextSizeOkListener.
 */
package com.nl.launcher;

import android.widget.SeekBar;

final class DrawerTextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    DrawerTextSizeSeekBarListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
