/*
 * Closes the dialog before any work starts, then queues a RestoreBackupTask on a Handler bound to
 * LauncherModel's worker looper. The task receives this listener, and through it the setting and
 * the dialog.
 */
package com.nl.launcher;

import android.os.Handler;
import android.view.View;

import com.nl.launcher.dialog.MaterialDialog;

/**
 * The restore dialog's OK button: restores the backup on the worker thread.
 */
final class OnRestoreDialogListener implements View.OnClickListener {
    final LauncherSetting setting;
    final MaterialDialog dialog;

    OnRestoreDialogListener(LauncherSetting launcherSetting, MaterialDialog materialDialog) {
        this.setting = launcherSetting;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        // A new Handler is made on each click; only the looper it is bound to matters.
        new Handler(LauncherModel.getWorkerLooper()).post(new RestoreBackupTask(this));
    }
}
