/*
 * Click handler that plays a short scale bounce on the stars view and passes the dialog and
 * context to the listener that finishes the rating once the bounce ends.
 */
package com.nl.launcher;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import com.nl.launcher.dialog.MaterialDialog;

/**
 * "Rate" button: bounces the stars, then RateStarsAnimationEndListener opens the store page.
 */
final class RateNowClickListener implements View.OnClickListener {
    final View stars;
    final MaterialDialog dialog;
    final Context context;

    RateNowClickListener(View stars, MaterialDialog materialDialog, Context context) {
        this.stars = stars;
        this.dialog = materialDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Both axes go 1.0 to 1.3 to 1.0, so over the 300 ms duration the stars peak at 130% size
        // around 150 ms and end at their normal size.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.stars,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f));
        animator.setDuration(300);
        // A fresh animator and listener are made on each click, so every click leads to its own
        // end callback.
        animator.addListener(new RateStarsAnimationEndListener(this.dialog, this.context));
        animator.start();
    }
}
