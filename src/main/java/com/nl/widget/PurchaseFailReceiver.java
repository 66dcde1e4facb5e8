package com.nl.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.launcher.nl.R;

/**
 * Tells the user that the prime key purchase did not go through.
 */
final class PurchaseFailReceiver extends BroadcastReceiver {
    final ClearAdDialogActivity activity;

    PurchaseFailReceiver(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any matching broadcast shows the toast; the intent's content is not read, and the
        // activity serves as context.
        Toast.makeText(activity, R.string.prime_purchase_failed, Toast.LENGTH_SHORT).show();
    }
}
