/*
 * OK button of the notices dialog: it finishes the settings activity when LauncherSetting.tempKey
 * is set.
 */
package com.nl.launcher;

import android.app.Dialog;
import android.view.View;

final class NoticesDialogOkListener implements View.OnClickListener {
    final Dialog dialog;
    final LauncherSetting setting;

    NoticesDialogOkListener(LauncherSetting launcherSetting, Dialog dialog) {
        this.setting = launcherSetting;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (LauncherSetting.tempKey != null) {
            this.setting.finish();
        }
        // Dismissed in both cases, so the dialog is closed even when the activity stays open.
        this.dialog.dismiss();
    }
}
