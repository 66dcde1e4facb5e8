package com.nl.widget;

import android.view.View;

/**
 * The close button before any ad is placed: closes the dialog.
 */
final class CloseClickListener implements View.OnClickListener {
    final ClearAdDialogActivity activity;

    CloseClickListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closing only: nothing is recorded or sent before the dialog finishes.
        activity.finish();
    }
}
