package com.nl.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * "Clean now" on the boost result: opens the system storage screen to free more space and closes
 * the dialog.
 */
final class GotoClearClickListener implements View.OnClickListener {
    final ClearAdDialogActivity activity;

    GotoClearClickListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        // The settings screen opens in its own task, so finishing the dialog right after does not
        // take it along.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
