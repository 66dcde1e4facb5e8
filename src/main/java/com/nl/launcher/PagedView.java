/*
 * Lays its children out side by side, one view-width each, and shows one by scrolling to its
 * offset. Touches go through onTouchEvent from both the intercept and the touch path. A move past
 * the touch slop marks a swipe and picks the neighbour page, and lifting the finger commits it
 * through setCurrentPage. Content does not follow the finger; it jumps when the finger is lifted.
 */
package com.nl.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pages side by side, one screen wide each; a horizontal swipe moves to the next or the previous.
 */
public class PagedView extends ViewGroup {
    int mCurrentPage;
    /**
     * -1 means no move is pending; it is set while swiping and reset by setCurrentPage.
     */
    int mNextPage = -1;
    private float mDownX;
    private boolean mSwiping;
    private final int mTouchSlop;

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getCurrentPage() {
        return this.mCurrentPage;
    }

    /** The page a running move ends on, else the current one. */
    public int getNextPage() {
        return this.mNextPage != -1 ? this.mNextPage : this.mCurrentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    /** The view on a page whose tag is the item, or null. */
    public View getViewForTag(Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup page = (ViewGroup) getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                // Matches by identity, not equals, and only one level deep inside each page.
                if (page.getChildAt(j).getTag() == tag) {
                    return page.getChildAt(j);
                }
            }
        }
        return null;
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public void setCurrentPage(int page) {
        // Clamps to the valid pages, so a swipe past the first or last page stays put. With no
        // children, min gives -1 and max lifts it to 0.
        this.mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        this.mNextPage = -1;
        updateCurrentPageScroll();
        onPageChanged();
    }

    public void updateCurrentPageScroll() {
        // Page i starts at x = i * width, so the page is shown by scrolling there.
        scrollTo(this.mCurrentPage * getWidth(), 0);
    }

    void onPageChanged() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child fills the full height and sits at i * width; the scroll is then reapplied
            // because the width may have changed.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        updateCurrentPageScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeds every event to the swipe tracking so a child's touch is taken over once the slop
        // is passed; true steals the rest of the gesture.
        onTouchEvent(ev);
        return this.mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.mDownX = ev.getX();
                this.mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - this.mDownX) > this.mTouchSlop) {
                    this.mSwiping = true;
                    // The direction is chosen against the finger: moving left (x below the down
                    // point) targets the next page, and moving right targets the previous one. The
                    // choice is recomputed on each move, so the last side of the down point wins.
                    this.mNextPage = this.mCurrentPage + (ev.getX() < this.mDownX ? 1 : -1);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.mSwiping) {
                    setCurrentPage(this.mNextPage);
                }
                this.mSwiping = false;
                break;
        }
        // Always consumes, so this view keeps receiving the gesture it began.
        return true;
    }
}
