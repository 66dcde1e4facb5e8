/*
 * Runnable that detaches the cling view from the parent it was given. Like any view change, it
 * must run on the UI thread.
 */
package com.nl.launcher;

import android.view.View;
import android.view.ViewGroup;

final class RemoveClingTask implements Runnable {

	final Launcher launcher;
	final ViewGroup parent;
	final View cling;

	RemoveClingTask(Launcher launcher, ViewGroup parent,
			View cling) {
		this.launcher = launcher;
		this.parent = parent;
		this.cling = cling;
	}

	@Override
	public final void run() {
		this.parent.removeView(this.cling);
	}
}
