/*
 * Gives the launcher back a free screen orientation when run, undoing any orientation it had
 * requested.
 */
package com.nl.launcher;

import android.content.pm.ActivityInfo;

final class UnlockScreenOrientationTask implements Runnable {

	final Launcher launcher;

	UnlockScreenOrientationTask(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		this.launcher.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
}
