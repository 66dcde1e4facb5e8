/*
 * Records the process kill in page stats, then kills the launcher's own process, so the stats call
 * must come first.
 */
package com.nl.launcher;

import android.os.Process;

import com.common.stats.PageStats;

final class KillProcessTask implements Runnable {
    final Launcher launcher;

    KillProcessTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        PageStats.onKillProcess(this.launcher);
        Process.killProcess(Process.myPid());
    }
}
