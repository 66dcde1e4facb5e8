/*
 * Runnable that binds the launcher's mWidgetsModel as it stands at run time, not at construction.
 */
package com.nl.launcher;

final class BindWidgetsModelTask implements Runnable {

	final Launcher launcher;

	BindWidgetsModelTask(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		this.launcher.bindWidgetsModel(this.launcher.mWidgetsModel);
	}
}
