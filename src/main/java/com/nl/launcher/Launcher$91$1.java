package com.nl.launcher;

import android.content.SharedPreferences;

/**
 * Worker thread for dismissal side effects. commit() blocks this thread, not the UI, until the
 * flag is written.
 */
final class Launcher$91$1 extends Thread {

	final Launcher$91 dismissTask;

	Launcher$91$1(Launcher$91 dismissTask, String name) {
		super(name);
		this.dismissTask = dismissTask;
	}

	@Override
	public final void run() {
		if (dismissTask.launcher.getSlidingMenu() != null) {
			dismissTask.launcher.getSlidingMenu().showContent(true);
		}
		SharedPreferences.Editor editor = dismissTask.launcher.mSharedPrefs.edit();
		editor.putBoolean(dismissTask.flag, true);
		editor.commit();
	}
}
