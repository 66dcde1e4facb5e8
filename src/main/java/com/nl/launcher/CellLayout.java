/*
 * Fixed grid of countX by countY equal cells with no gaps: each child's LayoutParams names a
 * top-left cell and a span, onMeasure sizes the child to exactly span times cell size, and
 * onLayout places it there. getOccupied and findCellForSpan read the same params to find free
 * room. Both counts must be at least one, since both layout passes divide by them.
 */
package com.nl.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page: a grid of cells, each child placed on its cell and span.
 */
public class CellLayout extends ViewGroup {
    final int mCountX;
    final int mCountY;

    /**
     * Cell position and span in cells, not pixels; the base width and height are not read by this
     * layout.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }

    public CellLayout(Context context, int countX, int countY) {
        super(context);
        this.mCountX = countX;
        this.mCountY = countY;
    }

    public int getCountX() {
        return this.mCountX;
    }

    public int getCountY() {
        return this.mCountY;
    }

    public void addViewToCell(View child, int cellX, int cellY, int spanX, int spanY) {
        addView(child, new LayoutParams(cellX, cellY, spanX, spanY));
    }

    boolean[][] getOccupied() {
        // Indexed [x][y]; spans that run past the grid edge are clipped instead of throwing.
        boolean[][] occupied = new boolean[this.mCountX][this.mCountY];
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < this.mCountX; x++) {
                for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < this.mCountY; y++) {
                    occupied[x][y] = true;
                }
            }
        }
        return occupied;
    }

    /**
     * Finds the first free area of the span, row by row, and writes its cell into cellXY.
     * Returns false when the page has none.
     */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        boolean[][] occupied = getOccupied();
        // Rows are scanned top to bottom and each row left to right, so the first hit is the
        // topmost, then leftmost, free area. Example: on a 4-by-4 page with only cell (0,0) taken,
        // a 2-by-1 span fails at x 0 and lands at x 1, y 0.
        for (int y = 0; y + spanY <= this.mCountY; y++) {
            for (int x = 0; x + spanX <= this.mCountX; x++) {
                boolean free = true;
                for (int i = x; i < x + spanX && free; i++) {
                    for (int j = y; j < y + spanY && free; j++) {
                        free = !occupied[i][j];
                    }
                }
                if (free) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division leaves any remainder unused at the right and bottom edge: 1080 pixels
        // over 5 columns gives 216 each, and 1082 would give 216 with 2 pixels spare.
        int cellWidth = width / this.mCountX;
        int cellHeight = height / this.mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / this.mCountX;
        int cellHeight = (b - t) / this.mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = lp.cellX * cellWidth;
            int top = lp.cellY * cellHeight;
            // Children were measured to exact span sizes, so each one fills its span starting from
            // the top-left corner of its cell.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
