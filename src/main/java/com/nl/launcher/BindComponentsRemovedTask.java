/*
 * Runnable that carries removed package names, removed apps and the packageRemoved flag, and hands
 * all three to the launcher's bindComponentsRemoved when run.
 */
package com.nl.launcher;

import java.util.ArrayList;

final class BindComponentsRemovedTask implements Runnable {

	final Launcher launcher;
	final ArrayList packageNames;
	final ArrayList apps;
	final boolean packageRemoved;

	BindComponentsRemovedTask(Launcher launcher, ArrayList packageNames,
			ArrayList apps, boolean packageRemoved) {
		this.launcher = launcher;
		this.packageNames = packageNames;
		this.apps = apps;
		this.packageRemoved = packageRemoved;
	}

	@Override
	public final void run() {
		this.launcher.bindComponentsRemoved(this.packageNames, this.apps,
				this.packageRemoved);
	}
}
