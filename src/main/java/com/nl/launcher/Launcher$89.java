package com.nl.launcher;

final class Launcher$89 implements Runnable {
	final Launcher launcher;

	Launcher$89(final Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		// mWidgetsAndShortcuts is read at run time and dropped once it is bound.
		launcher.bindPackagesUpdated(launcher.mWidgetsAndShortcuts);
		launcher.mWidgetsAndShortcuts = null;
	}
}
