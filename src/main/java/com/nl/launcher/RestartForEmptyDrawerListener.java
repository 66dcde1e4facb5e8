/*
 * Restart button handler for the drawer case. It follows the same write, notify, kill order as the
 * apps-load handler, differing only in the key it stores.
 */
package com.nl.launcher;

import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;

import com.common.stats.PageStats;
import com.nl.launcher.dialog.MaterialDialog;

/**
 * Click handler. It stores drawer_open_blank as true, then ends this process through PageStats
 * and killProcess.
 */
final class RestartForEmptyDrawerListener implements View.OnClickListener {

	final Launcher launcher;
	final MaterialDialog materialDialog;

	RestartForEmptyDrawerListener(Launcher launcher, MaterialDialog materialDialog) {
		this.launcher = launcher;
		this.materialDialog = materialDialog;
	}

	@Override
	public final void onClick(View v) {
		// commit() blocks until the flag is written, so it survives the killProcess call that
		// follows.
		PreferenceManager.getDefaultSharedPreferences(this.launcher.getApplicationContext()).edit().putBoolean("drawer_open_blank", true).commit();
		// The stats hook runs before the kill, while the process can still do work.
		PageStats.onKillProcess(this.launcher.getApplicationContext());
		Process.killProcess(Process.myPid());
		this.materialDialog.dismiss();
	}
}
