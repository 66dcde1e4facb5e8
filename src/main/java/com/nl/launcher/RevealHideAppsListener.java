/*
 * Finishes the reveal animation that leaves the app drawer. On end it sets the reveal backdrop by
 * drawer style, hides the view being left, and reports the transition end for both views. It then
 * runs the caller's completion, clears layer types, and returns the drawer's pages to their rest
 * state before settling the current page and refreshing the scroll.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.nl.launcher.setting.data.SettingData;
import com.reveal.widget.RevealBackgroundView;

final class RevealHideAppsListener extends AnimatorListenerAdapter {

	final Launcher launcher;
	final View fromView;
	final View toView;
	final Runnable onCompleteRunnable;
	final Workspace.State toState;
	final AppsCustomizePagedView pagedViewContent;
	final View contentView;
	final View page;
	final RevealBackgroundView revealView;

	RevealHideAppsListener(Launcher launcher, RevealBackgroundView revealView,
			View fromView, View toView, Runnable onCompleteRunnable,
			View page, View contentView,
			AppsCustomizePagedView pagedViewContent, Workspace.State toState) {
		this.launcher = launcher;
		this.revealView = revealView;
		this.fromView = fromView;
		this.toView = toView;
		this.onCompleteRunnable = onCompleteRunnable;
		this.page = page;
		this.contentView = contentView;
		this.pagedViewContent = pagedViewContent;
		this.toState = toState;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Only in circle mode: with the blur style the reveal view is removed from layout and made
		// transparent, and with any other style it stays visible and opaque. Putting the constant
		// first in equals tolerates a null style.
		if (Launcher.isCircle) {
			boolean isBlur = "Blur wallpaper".equals(SettingData.getDrawerBgColorStyle(launcher));
			
			if(isBlur) {
				this.revealView.setVisibility(View.GONE);
				this.revealView.setAlpha(0.0F);
			} else {
				this.revealView.setVisibility(View.VISIBLE);
				this.revealView.setAlpha(1.0F);
			}
		}
		this.fromView.setVisibility(View.GONE);
		this.launcher.dispatchOnLauncherTransitionEnd(this.fromView, true,
				true);
		this.launcher.dispatchOnLauncherTransitionEnd(this.toView, true,
				true);
		if (this.onCompleteRunnable != null) {
			this.onCompleteRunnable.run();
		}
		// Each view animated here goes back to LAYER_TYPE_NONE; page and contentView are optional
		// and skipped when null.
		this.revealView.setLayerType(View.LAYER_TYPE_NONE, null);
		if (this.page != null) {
			this.page.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (this.contentView != null) {
			this.contentView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		this.pagedViewContent.setPageBackgroundsVisible(true);
		// The loop makes every child of the drawer visible again, whatever state the animation
		// left it in.
		int childCount = this.pagedViewContent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = this.pagedViewContent.getChildAt(i);
			child.setVisibility(View.VISIBLE);
		}
		if (this.page != null) {
			// Translation and alpha go back to 0, 0 and 1, so the page is drawn in place
			// afterwards.
			this.page.setTranslationX(0.0F);
			this.page.setTranslationY(0.0F);
			this.page.setAlpha(1.0F);
		}
		// Setting the current page to getNextPage makes the drawer settle on the page it was
		// heading to.
		this.pagedViewContent.setCurrentPage(this.pagedViewContent
				.getNextPage());
		// onWorkspaceShown is called only when returning to NORMAL.
		if (this.toState == Workspace.State.NORMAL) {
			this.launcher.onWorkspaceShown();
		}
		// Runs for every target state, after the workspace hook.
		this.launcher.mAppsCustomizeContent.updateCurrentPageScroll();
	}
}
