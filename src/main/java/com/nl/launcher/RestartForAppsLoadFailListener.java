/*
 * Restart button handler that takes the launcher only for its application context. The flag write,
 * the stats call and the kill happen in that order.
 */
package com.nl.launcher;

import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;

import com.common.stats.PageStats;
import com.nl.launcher.dialog.MaterialDialog;

/**
 * Click handler. It stores load_allApps_fail as true, then ends this process through PageStats
 * and killProcess.
 */
final class RestartForAppsLoadFailListener implements View.OnClickListener {
	final Launcher launcher;
	final MaterialDialog materialDialog;

	RestartForAppsLoadFailListener(final Launcher launcher, final MaterialDialog materialDialog) {
		this.launcher = launcher;
		this.materialDialog = materialDialog;
	}

	@Override
	public final void onClick(View v) {
		// commit() writes synchronously, so the flag is on disk before the process is killed,
		// where apply() might not have finished.
		PreferenceManager
				.getDefaultSharedPreferences(
						launcher.getApplicationContext()).edit()
				.putBoolean("load_allApps_fail", true).commit();
		// PageStats is told before the kill, while the process is still alive.
		PageStats.onKillProcess(launcher.getApplicationContext());
		Process.killProcess(Process.myPid());
		materialDialog.dismiss();
	}
}
