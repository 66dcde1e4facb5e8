/*
 * Draws a square, centred animation: a blue ring with a blue dot at its top while loading, then a
 * filled green circle. startLoading spins the whole view endlessly, and showResult stops the spin
 * and resets the angle. initDrawables must be called before anything is drawn; until then onDraw
 * draws nothing.
 */
package com.nl.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * The boost circle: a big ring with a small dot that turns while the boost runs, then a filled
 * green circle as the result.
 */
public class ClearViewIconCircle extends View {
    private GradientDrawable bigCircle;
    private GradientDrawable smallCircle;
    private GradientDrawable resultCircle;
    private ObjectAnimator loadingAnimator;
    /**
     * onDraw reads this flag to pick between the ring with its dot and the result circle.
     */
    boolean loading;

    public ClearViewIconCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public void initDrawables() {
        bigCircle = circle(Color.TRANSPARENT);
        // The ring is 6 dp wide, at least 1 px, e.g. 12 px at density 2.
        bigCircle.setStroke(Math.max(1, (int) (6 * getResources().getDisplayMetrics().density)),
                Color.parseColor("#229aff"));
        smallCircle = circle(Color.parseColor("#229aff"));
        resultCircle = circle(Color.parseColor("#76ff03"));
    }

    public void startLoading() {
        loading = true;
        // The whole view rotates, so the dot drawn at the top circles the ring's centre.
        loadingAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
        loadingAnimator.setDuration(1000);
        // It repeats until showResult cancels it.
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.start();
        invalidate();
    }

    /** Stops turning and shows the result; a message view given here is shown with it. */
    public void showResult(TextView messageView) {
        loading = false;
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // Cancel leaves the view at its current angle, so the angle is reset to upright.
        setRotation(0f);
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circles use the shorter side, centred, e.g. a 200x120 view gives size 120, left 40,
        // top 0.
        int size = Math.min(getWidth(), getHeight());
        // Nothing is drawn before initDrawables or while the view has no size.
        if (bigCircle == null || size == 0) {
            return;
        }
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        if (loading) {
            bigCircle.setBounds(left, top, left + size, top + size);
            bigCircle.draw(canvas);
            // The dot is a quarter of the size, centred at the top, e.g. size 120 gives bounds 45
            // to 75 across and 0 to 30 down.
            smallCircle.setBounds(left + size * 3 / 8, top, left + size * 5 / 8, top + size / 4);
            smallCircle.draw(canvas);
        } else {
            resultCircle.setBounds(left, top, left + size, top + size);
            resultCircle.draw(canvas);
        }
    }
}
