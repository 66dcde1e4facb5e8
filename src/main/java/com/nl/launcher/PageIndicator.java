/*
 * Draws a centred row of mPageCount dots, half the view's height across and four radii apart.
 * setPages stores the count and active index and invalidates, so the next onDraw repaints.
 */
package com.nl.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot per desktop page, the current one solid.
 */
public class PageIndicator extends View {
    public static final int TYPE_NORMAL = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int mPageCount;
    int mActivePage;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(int count, int active) {
        this.mPageCount = count;
        this.mActivePage = active;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 4;
        // Centre of the first dot, chosen so the row is centred. For example, height 40, width 200
        // and 3 pages give radius 10, step 40 and left 60, with centres at 60, 100 and 140.
        float left = (getWidth() - step * (this.mPageCount - 1)) / 2f;
        for (int i = 0; i < this.mPageCount; i++) {
            // Inactive dots are white at half alpha; an active index outside the range leaves
            // every dot faint.
            this.mPaint.setColor(i == this.mActivePage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(left + i * step, getHeight() / 2f, radius, this.mPaint);
        }
    }
}
