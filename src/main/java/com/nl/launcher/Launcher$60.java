package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.nl.launcher.setting.data.SettingData;
import com.reveal.widget.RevealBackgroundView;

/**
 * Runs when the apps view closes toward toState. It hides fromView and puts the paged content back
 * at rest.
 */
final class Launcher$60 extends AnimatorListenerAdapter {

	final Launcher launcher;
	final View val$fromView;
	final View val$toView;
	final Runnable val$onCompleteRunnable;
	final Workspace.State val$toState;
	final AppsCustomizePagedView val$pagedViewContent;
	final View val$contentView;
	final View val$page;
	final RevealBackgroundView val$revealView;

	Launcher$60(Launcher launcher, RevealBackgroundView revealView,
			View fromView, View toView, Runnable onCompleteRunnable,
			View page, View contentView,
			AppsCustomizePagedView pagedViewContent, Workspace.State toState) {
		this.launcher = launcher;
		this.val$revealView = revealView;
		this.val$fromView = fromView;
		this.val$toView = toView;
		this.val$onCompleteRunnable = onCompleteRunnable;
		this.val$page = page;
		this.val$contentView = contentView;
		this.val$pagedViewContent = pagedViewContent;
		this.val$toState = toState;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// In circle mode with blur, the reveal view is removed (GONE, alpha 0). Otherwise it stays
		// visible at full alpha.
		if (Launcher.isCircle) {
			boolean isBlur = "Blur wallpaper".equals(SettingData.getDrawerBgColorStyle(launcher));
			
			if(isBlur) {
				this.val$revealView.setVisibility(View.GONE);
				this.val$revealView.setAlpha(0.0F);
			} else {
				this.val$revealView.setVisibility(View.VISIBLE);
				this.val$revealView.setAlpha(1.0F);
			}
		}
		// Hidden before either end dispatch or the completion runnable runs. The last flag is true
		// here.
		this.val$fromView.setVisibility(View.GONE);
		this.launcher.dispatchOnLauncherTransitionEnd(this.val$fromView, true,
				true);
		this.launcher.dispatchOnLauncherTransitionEnd(this.val$toView, true,
				true);
		// The optional completion runnable runs before layers and page state are reset.
		if (this.val$onCompleteRunnable != null) {
			this.val$onCompleteRunnable.run();
		}
		this.val$revealView.setLayerType(View.LAYER_TYPE_NONE, null);
		if (this.val$page != null) {
			this.val$page.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (this.val$contentView != null) {
			this.val$contentView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		// Pages and children become visible, and the page's offset and alpha return to 0 and 1.
		this.val$pagedViewContent.setPageBackgroundsVisible(true);
		int childCount = this.val$pagedViewContent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = this.val$pagedViewContent.getChildAt(i);
			childAt.setVisibility(View.VISIBLE);
		}
		if (this.val$page != null) {
			this.val$page.setTranslationX(0.0F);
			this.val$page.setTranslationY(0.0F);
			this.val$page.setAlpha(1.0F);
		}
		// The current page becomes getNextPage(); the scroll for it is refreshed at the end.
		this.val$pagedViewContent.setCurrentPage(this.val$pagedViewContent
				.getNextPage());
		// onWorkspaceShown is called only when returning to NORMAL.
		if (this.val$toState == Workspace.State.NORMAL) {
			this.launcher.onWorkspaceShown();
		}
		this.launcher.mAppsCustomizeContent.updateCurrentPageScroll();
	}
}
