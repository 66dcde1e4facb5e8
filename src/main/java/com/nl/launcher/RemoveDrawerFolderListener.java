/*
 * Animator listener that removes the given folder from the app drawer's content once the animation
 * ends, including the end call that a cancel also triggers.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RemoveDrawerFolderListener extends AnimatorListenerAdapter {

	final Launcher launcher;
	final FolderInfo info;

	RemoveDrawerFolderListener(Launcher launcher, FolderInfo info) {
		this.launcher = launcher;
		this.info = info;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		this.launcher.mAppsCustomizeContent.removeFolder(this.info);
	}
}
