package com.nl.ad.billing;

import android.app.Activity;

import com.nl.launcher.util.AppUtil;

/**
 * The prime check of prime-only settings: a prime user passes; anyone else is offered the prime
 * key and is blocked.
 */
public final class PrimeGate {
    /**
     * Returns true when the caller must stop. The purchase flow or dialog is only started, not
     * waited for.
     */
    public static boolean blockNonPrime(Activity activity, BillingManager billingManager) {
        if (AppUtil.isPrimeUser(activity)) {
            return false;
        }
        // With no billing manager the prime screen makes the offer instead.
        if (billingManager != null) {
            billingManager.initiatePurchaseFlow(BillingManager.SKU_PRIME_KEY);
        } else {
            AppUtil.showPremiumDialog(activity, "setting");
        }
        return true;
    }
}
