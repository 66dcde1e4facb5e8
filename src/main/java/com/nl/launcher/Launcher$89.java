package com.nl.launcher;

final class Launcher$89 implements Runnable {
	final Launcher launcher;

	Launcher$89(final Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		// mWidgetsAndShortcuts is read at run time; access$6902$4b6f5914 follows the bind.
		launcher.bindPackagesUpdated(launcher.mWidgetsAndShortcuts);
		Launcher.access$6902$4b6f5914(launcher);
	}
}
