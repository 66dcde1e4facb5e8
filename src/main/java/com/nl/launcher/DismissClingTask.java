/*
 * Runs when a cling is dismissed. It clears the cling's view at once, starts DismissClingThread to
 * record the dismissal on a separate thread, and then runs the follow-up callback if one was
 * given.
 */
package com.nl.launcher;

final class DismissClingTask implements Runnable{

	final Launcher launcher;
	final Cling cling;
	final String flag;
	final Runnable postAnimationCallback;

	DismissClingTask(Launcher launcher, Cling cling,
			String flag, Runnable postAnimationCallback) {
		this.launcher = launcher;
		this.cling = cling;
		this.flag = flag;
		this.postAnimationCallback = postAnimationCallback;
	}

	@Override
	public final void run() {
		this.cling.cleanup();
		new DismissClingThread(this, "dismissClingThread").start();
		if (this.postAnimationCallback != null) {
			this.postAnimationCallback.run();
		}
	}
}
