/*
 * Frame around the drawer whose getters look up its content view and its AppsCustomizePagedView by
 * id among its descendants; either returns null when the layout has no such view.
 */
package com.nl.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.launcher.nl.R;

/**
 * The drawer's frame: its background and the paged apps inside.
 */
public class AppsCustomizeTabHost extends FrameLayout {
    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContentView() {
        return findViewById(R.id.apps_customize_content);
    }

    public AppsCustomizePagedView getPagedView() {
        return (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
    }
}
