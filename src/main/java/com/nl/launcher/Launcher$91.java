package com.nl.launcher;

/**
 * Cleans up the cling and starts the flag-writing thread. The optional callback then runs without
 * waiting for that thread.
 */
final class Launcher$91 implements Runnable{

	final Launcher launcher;
	final Cling val$cling;
	final String val$flag;
	final Runnable val$postAnimationCallback;

	Launcher$91(Launcher launcher, Cling cling,
			String flag, Runnable postAnimationCallback) {
		this.launcher = launcher;
		this.val$cling = cling;
		this.val$flag = flag;
		this.val$postAnimationCallback = postAnimationCallback;
	}

	@Override
	public final void run() {
		this.val$cling.cleanup();
		new Launcher$91$1(this, "dismissClingThread").start();
		if (this.val$postAnimationCallback != null) {
			this.val$postAnimationCallback.run();
		}
	}
}
