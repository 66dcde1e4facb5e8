/*
 * Second half of a cling dismissal, run on its own thread. It shows the sliding menu's content if
 * the launcher has a menu, then commits true under the task's flag key in the launcher's shared
 * preferences.
 */
package com.nl.launcher;

import android.content.SharedPreferences;

final class DismissClingThread extends Thread {

	final DismissClingTask dismissTask;

	DismissClingThread(DismissClingTask dismissTask, String name) {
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
