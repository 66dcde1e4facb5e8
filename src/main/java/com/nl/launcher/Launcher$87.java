package com.nl.launcher;

import java.util.ArrayList;

/**
 * Deferred call to bindComponentsRemoved. The package names, the app list and the packageRemoved
 * flag are passed as captured.
 */
final class Launcher$87 implements Runnable {

	final Launcher launcher;
	final ArrayList val$packageNames;
	final ArrayList val$apps;
	final boolean val$packageRemoved;

	Launcher$87(Launcher launcher, ArrayList packageNames,
			ArrayList apps, boolean packageRemoved) {
		this.launcher = launcher;
		this.val$packageNames = packageNames;
		this.val$apps = apps;
		this.val$packageRemoved = packageRemoved;
	}

	@Override
	public final void run() {
		this.launcher.bindComponentsRemoved(this.val$packageNames, this.val$apps,
				this.val$packageRemoved);
	}
}
