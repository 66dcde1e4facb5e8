/*
 * Click handler that finishes the IncentiveActivity it was given, so a tap on its close button
 * ends that screen.
 */
package com.melbefen;

import android.view.View;

/**
 * The close button ends the screen.
 */
final class ActivityCloseListener implements View.OnClickListener {
    final IncentiveActivity activity;

    ActivityCloseListener(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
