package com.nl.launcher;

/**
 * Cleans up the cling and starts the flag-writing thread. The optional callback then runs without
 * waiting for that thread.
 */
final class Launcher$91 implements Runnable{

	final Launcher launcher;
	final Cling cling;
	final String flag;
	final Runnable postAnimationCallback;

	Launcher$91(Launcher launcher, Cling cling,
			String flag, Runnable postAnimationCallback) {
		this.launcher = launcher;
		this.cling = cling;
		this.flag = flag;
		this.postAnimationCallback = postAnimationCallback;
	}

	@Override
	public final void run() {
		this.cling.cleanup();
		new Launcher$91$1(this, "dismissClingThread").start();
		if (this.postAnimationCallback != null) {
			this.postAnimationCallback.run();
		}
	}
}
