package com.nl.launcher;

/**
 * A second run of this task binds null, since the first run cleared the field.
 */
final class BindPackagesUpdatedTask implements Runnable {
	final Launcher launcher;

	BindPackagesUpdatedTask(final Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		// mWidgetsAndShortcuts is read at run time and dropped once it is bound.
		launcher.bindPackagesUpdated(launcher.mWidgetsAndShortcuts);
		launcher.mWidgetsAndShortcuts = null;
	}
}
