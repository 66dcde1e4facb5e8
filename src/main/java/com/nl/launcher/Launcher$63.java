package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Close listener without the reveal view. Order: hide fromView, dispatch end to both views, run
 * the completion, then refresh the scroll.
 */
final class Launcher$63 extends AnimatorListenerAdapter {

	final Launcher launcher;
	final View val$fromView;
	final boolean val$animated;
	final View val$toView;
	final Runnable val$onCompleteRunnable;
	final Workspace.State val$toState;

	Launcher$63(Launcher launcher, View fromView, boolean animated,
			View toView, Runnable onCompleteRunnable,
			Workspace.State toState) {
		this.launcher = launcher;
		this.val$fromView = fromView;
		this.val$animated = animated;
		this.val$toView = toView;
		this.val$onCompleteRunnable = onCompleteRunnable;
		this.val$toState = toState;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		this.val$fromView.setVisibility(View.GONE);
		this.launcher.dispatchOnLauncherTransitionEnd(this.val$fromView,
				this.val$animated, true);
		this.launcher.dispatchOnLauncherTransitionEnd(this.val$toView,
				this.val$animated, true);
		if (this.val$onCompleteRunnable != null) {
			this.val$onCompleteRunnable.run();
		}
		// onWorkspaceShown is called only when the target state is NORMAL.
		if (this.val$toState == Workspace.State.NORMAL) {
			this.launcher.onWorkspaceShown();
		}
		this.launcher.mAppsCustomizeContent.updateCurrentPageScroll();
		AppsCustomizePagedView mAppsCustomizeContent =this.launcher.mAppsCustomizeContent;
	}
}
