/*
 * A Runnable whose run does nothing; it only holds a launcher.
 */
package com.nl.launcher;

final class NoOpLauncherTask implements Runnable {

	final Launcher launcher;

	NoOpLauncherTask(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
	}
}
