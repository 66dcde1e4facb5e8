package com.nl.launcher;

import android.preference.Preference;

import com.nl.ad.billing.BillingManager;

/**
 * The buy entry of the prime screen: starts the purchase of the prime key.
 */
final class PrimeBuyClickListener implements Preference.OnPreferenceClickListener {
    final PrimeFeaturesPrefActivity activity;

    PrimeBuyClickListener(PrimeFeaturesPrefActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.activity.mBillingManager.initiatePurchaseFlow(BillingManager.SKU_PRIME_KEY);
        // Returning true marks the click as handled, so no default preference action follows.
        return true;
    }
}
