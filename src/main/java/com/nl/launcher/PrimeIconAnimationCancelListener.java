/*
 * Animator listener that puts the given view back to its normal size when an animation on it is
 * cancelled.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class PrimeIconAnimationCancelListener extends AnimatorListenerAdapter {
    final LauncherSetting setting;
    final View view;

    PrimeIconAnimationCancelListener(LauncherSetting launcherSetting, View view) {
        this.setting = launcherSetting;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // Resetting both axes to 1.0 undoes any partial scale left by the cancelled animation; a
        // normal end is not handled here.
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }
}
