package com.nl.launcher;

import com.restore.util.RestoreHelper;

/**
 * Finishes the restore and then kills this process.
 */
final class LauncherSetting$OnRestoreDialogListener$1$1 implements Runnable {
    final LauncherSetting$OnRestoreDialogListener$1 restoreTask;

    LauncherSetting$OnRestoreDialogListener$1$1(LauncherSetting$OnRestoreDialogListener$1 restoreTask) {
        this.restoreTask = restoreTask;
    }

    @Override
    public final void run() {
        // finishRestore must run first, because nothing after killProcess is executed.
        RestoreHelper.finishRestore(this.restoreTask.listener.setting);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
