package com.nl.ad.billing;

import android.content.Context;

/**
 * Keeps the prime purchase state. Only a delivered purchase of the prime key sets it.
 */
public final class PrimeKeyHelper {
    static final String PREF_FILE = "prime_key";
    static final String KEY_PRIME = "is_prime_user";

    public static void onPrimeKeyPurchased(Context context) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_PRIME, true).apply();
    }

    public static boolean isPrimeUser(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getBoolean(KEY_PRIME, false);
    }
}
