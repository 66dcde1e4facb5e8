package com.nl.launcher;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button handler that also closes the whole settings activity while tempKey is set.
 */
final class LauncherSetting$119 implements View.OnClickListener {
    final Dialog dialog;
    final LauncherSetting setting;

    LauncherSetting$119(LauncherSetting launcherSetting, Dialog dialog) {
        this.setting = launcherSetting;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The finish request is made before the dialog is dismissed.
        if (LauncherSetting.tempKey != null) {
            this.setting.finish();
        }
        this.dialog.dismiss();
    }
}
