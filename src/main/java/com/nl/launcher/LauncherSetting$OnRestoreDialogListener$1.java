package com.nl.launcher;

import com.restore.util.RestoreHelper;

/**
 * Copies the backup back, then finishes on the main thread.
 */
final class LauncherSetting$OnRestoreDialogListener$1 implements Runnable {
    final LauncherSetting$OnRestoreDialogListener listener;

    LauncherSetting$OnRestoreDialogListener$1(LauncherSetting$OnRestoreDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        RestoreHelper.restore(this.listener.setting);
        this.listener.setting.runOnUiThread(new LauncherSetting$OnRestoreDialogListener$1$1(this));
    }
}
