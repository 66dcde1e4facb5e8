package com.nl.launcher;

import com.restore.util.RestoreHelper;

/**
 * Copies the backup back, then finishes on the main thread.
 */
final class LauncherSetting$OnRestoreDialogListener$1 implements Runnable {
    final LauncherSetting$OnRestoreDialogListener this$1;

    LauncherSetting$OnRestoreDialogListener$1(LauncherSetting$OnRestoreDialogListener launcherSetting$OnRestoreDialogListener) {
        this.this$1 = launcherSetting$OnRestoreDialogListener;
    }

    @Override
    public final void run() {
        RestoreHelper.restore(this.this$1.this$0);
        this.this$1.this$0.runOnUiThread(new LauncherSetting$OnRestoreDialogListener$1$1(this));
    }
}
