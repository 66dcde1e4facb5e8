/*
 * Animator listener for a view's rotation. It drops the view's layer type when the animation ends,
 * and on a cancel it also snaps the rotation back to 0.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;

final class RotateViewListener extends AnimatorListenerAdapter {
    final Launcher launcher;
    final View view;
    int animCount = 0;

    RotateViewListener(Launcher launcher, View view) {
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // JELLY_BEAN is API 16, so the layer reset runs only on API 17 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // A cancel leaves no partial angle behind; a normal end keeps whatever rotation the
        // animation reached.
        this.view.setRotation(0.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
