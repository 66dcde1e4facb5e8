package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nl.launcher.setting.data.SettingData;
import com.reveal.widget.RevealBackgroundView;

/**
 * Ends the animation toward the apps view: both views get their transition-end callbacks, then
 * layers, the reveal view and page backgrounds are set by drawer style.
 */
final class Launcher$54 extends AnimatorListenerAdapter{

	final Launcher launcher;
	final RevealBackgroundView val$revealView;
	final View val$fromView;
	final AppsCustomizeTabHost val$toView;
	final View val$contentView;
	final AppsCustomizePagedView val$pagedViewContent;
	final Drawable val$tabContainerBg;
	final View val$page;

	Launcher$54(Launcher launcher, final View val$fromView,
			final AppsCustomizeTabHost val$toView, Drawable tabContainerBg,
			final RevealBackgroundView val$revealView, final View val$page,
			final View val$contentView,
			final AppsCustomizePagedView val$pagedViewContent) {
		this.launcher = launcher;
		this.val$fromView = val$fromView;
		this.val$toView = val$toView;
		this.val$tabContainerBg = tabContainerBg;
		this.val$revealView = val$revealView;
		this.val$page = val$page;
		this.val$contentView = val$contentView;
		this.val$pagedViewContent = val$pagedViewContent;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Both views get the same flags (true, false), fromView first.
		this.launcher.dispatchOnLauncherTransitionEnd(
				this.val$fromView, true, false);
		this.launcher.dispatchOnLauncherTransitionEnd(
				this.val$toView, true, false);
		if (this.val$tabContainerBg != null) {
			// These two literals differ, so this is false and the background is set fully opaque
			// (255).
			if (TextUtils.equals("com.launcher.gsl", "com.launcher.nl")) {
				this.val$tabContainerBg.setAlpha(0);
			} else {
				this.val$tabContainerBg.setAlpha(255);
			}
		}
		// Read once; it decides both the reveal view visibility and whether page backgrounds show.
		boolean isBlur = SettingData.getDrawerBgColorStyle(launcher)
						.equals("Blur wallpaper");
			// Only in circle mode. Blur keeps the reveal view visible; otherwise it is INVISIBLE
			// but still laid out.
			if (Launcher.isCircle) {
				if (isBlur) {
					this.val$revealView.setVisibility(View.VISIBLE);
				} else {
					this.val$revealView.setVisibility(View.INVISIBLE);
				}
			}
		// Layers are dropped once the animation is over. page and contentView may be null.
		this.val$revealView.setLayerType(View.LAYER_TYPE_NONE, null);
		if (this.val$page != null) {
			this.val$page.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (this.val$contentView != null) {
			this.val$contentView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (this.val$contentView != null) {
			this.val$contentView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		// Page backgrounds show only when the style is not blur.
		if (isBlur) {
			this.val$pagedViewContent.setPageBackgroundsVisible(false);
		} else {
			this.val$pagedViewContent.setPageBackgroundsVisible(true);
		}
		if (this.launcher.mSearchDropTargetBar != null) {
			this.launcher.mSearchDropTargetBar.hideSearchBar();
		}
		this.launcher.updateWallpaperForDrawer();
	}
}
