package com.nl.widget;

import android.view.View;

import com.nl.ad.billing.BillingManager;

/**
 * The prime key button of the pro pop-up: buys the prime key.
 */
final class PrimeKeyClickListener implements View.OnClickListener {
    final ClearAdDialogActivity activity;

    PrimeKeyClickListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the other buttons, this does not finish the dialog while the purchase flow runs.
        activity.adHelper.initiatePurchaseFlow(BillingManager.SKU_PRIME_KEY);
    }
}
