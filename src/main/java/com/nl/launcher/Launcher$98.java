package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After the animation, removes the folder icon from its cell layout, then deletes the folder
 * contents from the database.
 */
final class Launcher$98 extends AnimatorListenerAdapter {

	final Launcher launcher;
	final FolderIcon val$icon;
	final FolderInfo val$info;

	Launcher$98(Launcher launcher, FolderIcon icon, FolderInfo info) {
		this.launcher = launcher;
		this.val$icon = icon;
		this.val$info = info;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Looked up when the animation ends, so the icon's current parent is used.
		CellLayout parentOfFolderIcon = this.launcher.mWorkspace
				.getParentCellLayoutForView(this.val$icon);
		parentOfFolderIcon.removeView(this.val$icon);
		LauncherModel.deleteFolderContentsFromDatabase(this.launcher,
				this.val$info);
	}
}
