package com.nl.launcher;

final class Launcher$94 implements Runnable {

	final Launcher launcher;

	Launcher$94(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
	}
}
