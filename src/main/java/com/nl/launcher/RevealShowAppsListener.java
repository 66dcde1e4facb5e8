/*
 * Finishes the reveal animation that opens the app drawer. It reports the transition end for both
 * views with a different last flag than the hide side, and sets the tab background alpha. It then
 * picks reveal and page-background visibility from the drawer style, clears layer types, hides the
 * search bar and updates the wallpaper for the drawer.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nl.launcher.setting.data.SettingData;
import com.reveal.widget.RevealBackgroundView;

final class RevealShowAppsListener extends AnimatorListenerAdapter{

	final Launcher launcher;
	final RevealBackgroundView revealView;
	final View fromView;
	final AppsCustomizeTabHost toView;
	final View contentView;
	final AppsCustomizePagedView pagedViewContent;
	final Drawable tabContainerBg;
	final View page;

	RevealShowAppsListener(Launcher launcher, final View fromView,
			final AppsCustomizeTabHost toView, Drawable tabContainerBg,
			final RevealBackgroundView revealView, final View page,
			final View contentView,
			final AppsCustomizePagedView pagedViewContent) {
		this.launcher = launcher;
		this.fromView = fromView;
		this.toView = toView;
		this.tabContainerBg = tabContainerBg;
		this.revealView = revealView;
		this.page = page;
		this.contentView = contentView;
		this.pagedViewContent = pagedViewContent;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		this.launcher.dispatchOnLauncherTransitionEnd(
				this.fromView, true, false);
		this.launcher.dispatchOnLauncherTransitionEnd(
				this.toView, true, false);
		if (this.tabContainerBg != null) {
			// The two literals differ, so the else branch runs and the tab background is made
			// fully opaque at 255.
			if (TextUtils.equals("com.launcher.gsl", "com.launcher.nl")) {
				this.tabContainerBg.setAlpha(0);
			} else {
				this.tabContainerBg.setAlpha(255);
			}
		}
		// equals is called on the returned style, so SettingData must return a non-null value
		// here. The result drives both the circle-mode branch and the page backgrounds.
		boolean isBlur = SettingData.getDrawerBgColorStyle(launcher)
						.equals("Blur wallpaper");
			// In circle mode the blur style keeps the reveal view visible, and any other style
			// makes it INVISIBLE, which keeps its layout space.
			if (Launcher.isCircle) {
				if (isBlur) {
					this.revealView.setVisibility(View.VISIBLE);
				} else {
					this.revealView.setVisibility(View.INVISIBLE);
				}
			}
		this.revealView.setLayerType(View.LAYER_TYPE_NONE, null);
		if (this.page != null) {
			this.page.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (this.contentView != null) {
			this.contentView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (this.contentView != null) {
			this.contentView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		// Blur turns page backgrounds off; every other style turns them on.
		if (isBlur) {
			this.pagedViewContent.setPageBackgroundsVisible(false);
		} else {
			this.pagedViewContent.setPageBackgroundsVisible(true);
		}
		// The search bar may be absent, so it is hidden only when present.
		if (this.launcher.mSearchDropTargetBar != null) {
			this.launcher.mSearchDropTargetBar.hideSearchBar();
		}
		// The wallpaper update comes last, after all view state is set.
		this.launcher.updateWallpaperForDrawer();
	}
}
