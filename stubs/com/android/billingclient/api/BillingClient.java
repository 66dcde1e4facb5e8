// Stand-in for the Play billing client. It answers unpaid: no purchases are owned, and every
// purchase flow ends as unavailable. It never grants a purchase by itself.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;

    private PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public List<Purchase> queryPurchases() {
        return new ArrayList<>();
    }

    public int launchBillingFlow(Activity activity, String sku) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchasesUpdated(ITEM_UNAVAILABLE, null);
                }
            }
        });
        return OK;
    }

    public void endConnection() {
        listener = null;
    }
}
