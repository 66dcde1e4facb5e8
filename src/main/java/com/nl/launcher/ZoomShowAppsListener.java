/*
 * Tracks the animated opening of the apps view. At the start it resets the apps view's
 * translation, makes it visible and raises it above its siblings. At the end it notifies both
 * views, hides the search bar if there is one, and updates the wallpaper for the drawer.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;

/**
 * Listener for the show-apps animation. It shows the apps view and ends the transition for both
 * views when finished.
 */
final class ZoomShowAppsListener extends AnimatorListenerAdapter {

	final Launcher launcher;
	final AppsCustomizeTabHost toView;
	final View fromView;
	final boolean animated;

	ZoomShowAppsListener(Launcher launcher, AppsCustomizeTabHost toView,
			View fromView, boolean animated) {
		this.launcher = launcher;
		this.toView = toView;
		this.fromView = fromView;
		this.animated = animated;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// False here, where the hide listener passes true, tells the launcher which way the
		// transition went.
		this.launcher.dispatchOnLauncherTransitionEnd(this.fromView,
				this.animated, false);
		this.launcher.dispatchOnLauncherTransitionEnd(
				this.toView, this.animated, false);
		// The search drop target bar may be absent, so it is checked before use.
		if (this.launcher.mSearchDropTargetBar != null) {
			this.launcher.mSearchDropTargetBar.hideSearchBar();
		}
		this.launcher.updateWallpaperForDrawer();
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		// Translation properties only exist from API 11, so older systems skip this reset.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Clears any offset so the apps view starts at its layout position.
			this.toView.setTranslationX(0.0F);
			this.toView.setTranslationY(0.0F);
		}
		this.toView.setVisibility(View.VISIBLE);
		// Raising the view keeps it drawn above its siblings for the whole animation.
		this.toView.bringToFront();
	}
}
