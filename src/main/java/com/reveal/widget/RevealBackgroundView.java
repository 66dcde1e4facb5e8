package com.reveal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle of the drawer's colour that grows from the bottom centre to fill the view; its progress
 * runs from 0 (nothing) to 1 (all covered).
 */
public class RevealBackgroundView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int color) {
        this.mPaint.setColor(color);
        invalidate();
    }

    public void setRevealProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }

    public float getRevealProgress() {
        return this.mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Distance from the bottom centre to a top corner, so progress 1 covers the whole view;
        // e.g. 480x800 gives hypot(240, 800) ≈ 835.
        float radius = (float) Math.hypot(getWidth() / 2f, getHeight()) * this.mProgress;
        canvas.drawCircle(getWidth() / 2f, getHeight(), radius, this.mPaint);
    }
}
