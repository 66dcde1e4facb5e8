package com.nl.launcher;

import com.restore.util.RestoreHelper;

/**
 * Copies the backup back, then finishes on the main thread.
 */
final class RestoreBackupTask implements Runnable {
    final OnRestoreDialogListener listener;

    RestoreBackupTask(OnRestoreDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        RestoreHelper.restore(this.listener.setting);
        // Posted only after restore returns, so finishRestore never runs during the copy.
        this.listener.setting.runOnUiThread(new RestoreFinishAndExitTask(this));
    }
}
