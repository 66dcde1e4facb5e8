/*
 * When the folder icon's animation finishes, it removes the icon from its workspace cell layout
 * and then deletes the folder's contents from the database.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RemoveDesktopFolderListener extends AnimatorListenerAdapter {

	final Launcher launcher;
	final FolderIcon icon;
	final FolderInfo info;

	RemoveDesktopFolderListener(Launcher launcher, FolderIcon icon, FolderInfo info) {
		this.launcher = launcher;
		this.icon = icon;
		this.info = info;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Precondition: the icon is still inside a workspace CellLayout when this runs, because
		// the lookup result is used directly. A cancelled animator also reaches onAnimationEnd.
		CellLayout parentOfFolderIcon = this.launcher.mWorkspace
				.getParentCellLayoutForView(this.icon);
		parentOfFolderIcon.removeView(this.icon);
		LauncherModel.deleteFolderContentsFromDatabase(this.launcher,
				this.info);
	}
}
