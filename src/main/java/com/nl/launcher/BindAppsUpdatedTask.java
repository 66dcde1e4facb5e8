/*
 * Runnable that passes the apps it was built with to the launcher's bindAppsUpdated whenever it is
 * run.
 */
package com.nl.launcher;

import java.util.ArrayList;

final class BindAppsUpdatedTask implements Runnable {

	final Launcher launcher;
	final ArrayList apps;

	BindAppsUpdatedTask(Launcher launcher, ArrayList apps) {
		this.launcher = launcher;
		this.apps = apps;
	}

	@Override
	public final void run() {
		this.launcher.bindAppsUpdated(this.apps);
	}
}
