package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;

/**
 * Listener for the show-apps animation. It records the start time and ends the transition for both
 * views when finished.
 */
final class Launcher$57 extends AnimatorListenerAdapter {

	final Launcher launcher;
	final AppsCustomizeTabHost val$toView;
	final View val$fromView;
	final boolean val$animated;
	long startTime;

	Launcher$57(Launcher launcher, AppsCustomizeTabHost toView,
			View fromView, boolean animated) {
		this.launcher = launcher;
		this.val$toView = toView;
		this.val$fromView = fromView;
		this.val$animated = animated;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		this.launcher.dispatchOnLauncherTransitionEnd(this.val$fromView,
				this.val$animated, false);
		this.launcher.dispatchOnLauncherTransitionEnd(
				this.val$toView, this.val$animated, false);
		if (this.launcher.mSearchDropTargetBar != null) {
			this.launcher.mSearchDropTargetBar.hideSearchBar();
		}
		this.launcher.updateWallpaperForDrawer();
		new StringBuilder("show allapps anim cost ")
				.append(System.currentTimeMillis() - this.startTime);
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		// Kept to measure the elapsed time when the animation ends.
		this.startTime = System.currentTimeMillis();
		// Clears any leftover offset before the apps view is made visible and raised above its
		// siblings.
		if (Build.VERSION.SDK_INT >= 11) {
			this.val$toView.setTranslationX(0.0F);
			this.val$toView.setTranslationY(0.0F);
		}
		this.val$toView.setVisibility(View.VISIBLE);
		this.val$toView.bringToFront();
	}
}
