package com.charging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text views of an ad card. */
public class FBTextView extends TextView {
    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public FBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
