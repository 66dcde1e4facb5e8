package com.nl.ad.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Keeps the prime purchase state. Only a delivered purchase of the prime key sets it.
 */
public final class PrimeKeyHelper {
    static final String PREF_FILE = "prime_key";
    static final String KEY_PRIME = "is_prime_user";

    public static void onPrimeKeyPurchased(Context context) {
        // The flag is only ever set to true; nothing in this class clears it. apply() updates
        // memory at once, so isPrimeUser sees true straight after.
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_PRIME, true).apply();
    }

    /** A delivered purchase of the prime key unlocks prime; other purchases change nothing. */
    public static void onPurchasesUpdated(Context context, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (BillingManager.SKU_PRIME_KEY.equals(purchase.getSku())) {
                onPrimeKeyPurchased(context);
            }
        }
    }

    public static boolean isPrimeUser(Context context) {
        // Reads false when the file or the key does not exist yet.
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getBoolean(KEY_PRIME, false);
    }
}
