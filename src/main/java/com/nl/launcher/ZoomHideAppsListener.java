/*
 * Finishes the animated hide of the apps view when its animator ends. It hides the view being
 * left, tells the launcher that the transition ended for both views, runs the optional completion
 * task, and updates the workspace and the apps page scroll.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ZoomHideAppsListener extends AnimatorListenerAdapter {

	final Launcher launcher;
	final View fromView;
	final boolean animated;
	final View toView;
	final Runnable onCompleteRunnable;
	final Workspace.State toState;

	ZoomHideAppsListener(Launcher launcher, View fromView, boolean animated,
			View toView, Runnable onCompleteRunnable,
			Workspace.State toState) {
		this.launcher = launcher;
		this.fromView = fromView;
		this.animated = animated;
		this.toView = toView;
		this.onCompleteRunnable = onCompleteRunnable;
		this.toState = toState;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// The view being left is hidden before the transition-end callbacks run.
		this.fromView.setVisibility(View.GONE);
		// Both calls pass true as the last argument, while the show-apps listener passes false.
		this.launcher.dispatchOnLauncherTransitionEnd(this.fromView,
				this.animated, true);
		this.launcher.dispatchOnLauncherTransitionEnd(this.toView,
				this.animated, true);
		// The completion task is optional and runs only after both views have been told the
		// transition ended.
		if (this.onCompleteRunnable != null) {
			this.onCompleteRunnable.run();
		}
		// onWorkspaceShown is called only when the target state is NORMAL.
		if (this.toState == Workspace.State.NORMAL) {
			this.launcher.onWorkspaceShown();
		}
		// Runs on every end, whatever the target state, after onWorkspaceShown.
		this.launcher.mAppsCustomizeContent.updateCurrentPageScroll();
	}
}
