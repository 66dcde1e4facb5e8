/*
 * Layout whose clock text is refreshed by setStyle and updateTime, and whose visibility is toggled
 * by the show and hide methods.
 */
package com.nl.launcher;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.nl.R;

import java.util.Calendar;

/**
 * The search bar above the desktop; its styles 3 and 4 also show the time.
 */
public class SearchDropTargetBar extends LinearLayout {
    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(int style) {
        // Any style other than 3 or 4 hides the clock with GONE. The time is refreshed either way,
        // so it is current when shown.
        findViewById(R.id.search_clock).setVisibility(style == 3 || style == 4 ? View.VISIBLE : View.GONE);
        updateTime();
    }

    /**
     * Formats in 24-hour form, so 9:05 pm shows as 21:05. The text reflects the moment of the call
     * and does not tick by itself.
     */
    public void updateTime() {
        ((TextView) findViewById(R.id.search_clock)).setText(DateFormat.format("HH:mm", Calendar.getInstance()));
    }

    public void showSearchBar() {
        setVisibility(View.VISIBLE);
    }

    public void hideSearchBar() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        setVisibility(View.INVISIBLE);
    }
}
