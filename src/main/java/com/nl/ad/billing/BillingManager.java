/*
 * Wraps one BillingClient per screen and serves as its purchase callback. The listener has to be
 * ready at construction, since owned purchases reach it before the constructor returns.
 * initiatePurchaseFlow starts a purchase on that screen, and destroy ends the client's connection.
 */
package com.nl.ad.billing;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Talks to Play billing for one screen: reports the owned purchases on creation and every completed
 * purchase to the listener. A failed purchase is broadcast as the screen's class name joined to
 * "com.launcher.nl.SEND_PURCHASE_FAIL_INTENT".
 */
public class BillingManager implements PurchasesUpdatedListener {
    public static final String SKU_PRIME_KEY = "nn_launcher_prime_key";
    public static final String PURCHASE_FAIL_SUFFIX = "com.launcher.nl.SEND_PURCHASE_FAIL_INTENT";

    public interface BillingUpdatesListener {
        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.billingClient = new BillingClient(activity, this);
        // Owned purchases go to the listener at once, so the screen learns of an earlier prime
        // purchase without a new one.
        listener.onPurchasesUpdated(billingClient.queryPurchases());
    }

    public void initiatePurchaseFlow(String sku) {
        billingClient.launchBillingFlow(activity, sku);
    }

    public void destroy() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A non-OK code and an OK code with a null list both count as failure.
        if (responseCode == BillingClient.OK && purchases != null) {
            listener.onPurchasesUpdated(purchases);
        } else {
            // setPackage limits delivery to this app; for a screen class a.b.Screen the action is
            // "a.b.Screencom.launcher.nl.SEND_PURCHASE_FAIL_INTENT", with no separator between the
            // two.
            activity.sendBroadcast(new Intent(activity.getClass().getName() + PURCHASE_FAIL_SUFFIX)
                    .setPackage(activity.getPackageName()));
        }
    }
}
