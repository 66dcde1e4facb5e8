/*
 * Posted to the UI thread after the backup is restored. It lets RestoreHelper finish the restore
 * on the settings activity, then kills the app's own process.
 */
package com.nl.launcher;

import com.restore.util.RestoreHelper;

final class RestoreFinishAndExitTask implements Runnable {
    final RestoreBackupTask restoreTask;

    RestoreFinishAndExitTask(RestoreBackupTask restoreTask) {
        this.restoreTask = restoreTask;
    }

    @Override
    public final void run() {
        // finishRestore must come first, since killProcess ends this process.
        RestoreHelper.finishRestore(this.restoreTask.listener.setting);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
