package com.nl.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The first-run help laid over the desktop until it is dismissed.
 */
public class Cling extends FrameLayout {
    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets go of what it draws once it has faded out. */
    public void cleanup() {
        // Clearing the background lets go of its drawable, and GONE takes the view out of layout
        // and touch handling.
        setBackground(null);
        setVisibility(GONE);
    }
}
