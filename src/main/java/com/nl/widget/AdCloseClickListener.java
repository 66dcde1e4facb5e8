package com.nl.widget;

import android.view.View;

/**
 * The close button once the ad is placed: closes the dialog with its ad.
 */
final class AdCloseClickListener implements View.OnClickListener {
    final ClearAdDialogActivity activity;

    AdCloseClickListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Finishing the activity removes the ad along with the dialog.
        activity.finish();
    }
}
