/*
 * Shows the prime features screen and sells the prime key. onCreate wires the buy row to
 * PrimeBuyClickListener, which reaches mBillingManager through this activity; the manager is
 * created later in the same onCreate, before any click can be delivered. The manager reports back
 * through onPurchasesUpdated, which lets PrimeKeyHelper handle the purchases and then refreshes
 * the buy row. onDestroy releases the manager.
 */
package com.nl.launcher;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.android.billingclient.api.Purchase;
import com.launcher.nl.R;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.analytics.EventTracker;
import com.nl.launcher.util.AppUtil;

import java.util.List;

/**
 * Lists what prime gives and offers the prime key through the billing manager. The place that
 * opened it comes in EXTRA_PLACE.
 */
public class PrimeFeaturesPrefActivity extends PreferenceActivity implements BillingManager.BillingUpdatesListener {
    public static final String EXTRA_PLACE = "extra_place";
    BillingManager mBillingManager;
    Preference mBuyPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_prime_features);
        // Null if pref_prime_features has no pref_prime_buy key, and the next line would then
        // throw.
        mBuyPreference = findPreference("pref_prime_buy");
        mBuyPreference.setOnPreferenceClickListener(new PrimeBuyClickListener(this));
        mBillingManager = new BillingManager(this, this);
        // Without the extra the label becomes "show_null", because string concatenation renders
        // null that way.
        EventTracker.logEvent(this, "Prime", "show_" + getIntent().getStringExtra(EXTRA_PLACE));
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        PrimeKeyHelper.onPurchasesUpdated(this, purchases);
        // Read after PrimeKeyHelper has seen the purchases; a prime user gets a disabled row with
        // the prime_user summary.
        boolean prime = AppUtil.isPrimeUser(this);
        mBuyPreference.setEnabled(!prime);
        mBuyPreference.setSummary(prime ? R.string.prime_user : R.string.prime_buy_summary);
    }

    @Override
    protected void onDestroy() {
        // Released before super so the billing connection ends while the activity still exists.
        mBillingManager.destroy();
        super.onDestroy();
    }
}
