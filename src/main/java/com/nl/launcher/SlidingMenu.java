package com.nl.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The side bar's panel at the desktop's edge.
 */
public class SlidingMenu extends FrameLayout {
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the content: the panel closes. Nothing slides, so animate changes nothing. */
    public void showContent(boolean animate) {
        // GONE rather than INVISIBLE, so the closed panel also gives up its layout space.
        setVisibility(GONE);
    }
}
