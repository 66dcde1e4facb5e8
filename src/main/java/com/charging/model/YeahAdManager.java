package com.charging.model;

import android.content.Context;
import android.text.TextUtils;

import com.lib.ch.ChargingVersionService;
import com.pridefen.ads.callback.MultiAdsEventListener;
import com.pridefen.ads.core.CTAdvanceNative;

/**
 * Singleton that keeps one CT ("yeah") native ad. A miss starts a load and returns null; a hit hands
 * the ad out once. Clicks on the ads go on to the listener set by the screen that shows them.
 */
public final class YeahAdManager implements MultiAdsEventListener {
    private static YeahAdManager instance;
    private final Context context;
    private CTAdvanceNative nativeAd;
    private boolean loading;
    private MultiAdsEventListener adsEventListener;

    private YeahAdManager(Context context) {
        this.context = context;
    }

    public static YeahAdManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new YeahAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public CTAdvanceNative getNativeAd() {
        CTAdvanceNative ad = this.nativeAd;
        if (ad == null) {
            // This call still returns null. The loaded ad only reaches a later call.
            loadAd();
        } else {
            // Clearing the field hands each ad out once. The next call misses and starts a new
            // load.
            this.nativeAd = null;
        }
        return ad;
    }

    private void loadAd() {
        String slotId = ChargingVersionService.getYeahNativePid(this.context);
        // Only one load runs at a time. An empty slot id means none is configured, so nothing
        // loads.
        if (this.loading || TextUtils.isEmpty(slotId)) {
            return;
        }
        this.loading = true;
        new CTAdvanceNative(this.context, slotId).load(this);
    }

    public void setAdsEventListener(MultiAdsEventListener listener) {
        // There is only one listener: setting another replaces it, and null stops click
        // forwarding.
        this.adsEventListener = listener;
    }

    @Override
    public void onReceiveAdSucceed(CTAdvanceNative ad) {
        this.loading = false;
        this.nativeAd = ad;
    }

    @Override
    public void onReceiveAdFailed(String error) {
        // Clearing the flag lets the next miss try again.
        this.loading = false;
    }

    @Override
    public void onAdClicked(CTAdvanceNative ad) {
        if (this.adsEventListener != null) {
            this.adsEventListener.onAdClicked(ad);
        }
    }
}
