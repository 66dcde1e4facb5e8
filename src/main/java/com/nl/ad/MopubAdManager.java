/*
 * Application-wide singleton around one MoPubNative request. MoPub's callbacks fill nativeAd and
 * clear loading, and getNativeAd moves a filled ad into shownAd so that destroy can release it
 * later. setShowSource records where the ad is about to appear and logs it as an event.
 */
package com.nl.ad;

import android.content.Context;
import android.text.TextUtils;

import com.launcher.nl.R;
import com.lib.ch.ChargingVersionService;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;
import com.nl.analytics.EventTracker;

/**
 * Singleton that keeps one MoPub native ad. A miss starts a load and returns null; a hit hands the
 * ad out once.
 */
public final class MopubAdManager implements MoPubNative.MoPubNativeNetworkListener {
    private static MopubAdManager instance;
    private final Context context;
    private MoPubNative moPubNative;
    private NativeAd nativeAd;
    private NativeAd shownAd;
    /**
     * True from makeRequest until onNativeLoad, onNativeFail or destroy, so repeated misses in
     * that time start no second request.
     */
    private boolean loading;
    String showSource = "";

    private MopubAdManager(Context context) {
        this.context = context;
    }

    public static MopubAdManager getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the long-lived singleton from pinning an
            // Activity.
            instance = new MopubAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public final NativeAd getNativeAd() {
        NativeAd ad = this.nativeAd;
        if (ad == null) {
            loadAd();
        } else {
            this.nativeAd = null;
            this.shownAd = ad;
        }
        return ad;
    }

    private void loadAd() {
        String unitId = ChargingVersionService.getMopubNativePid(this.context);
        // With no unit id configured there is no MoPub ad, and every miss returns null without a
        // request.
        if (this.loading || TextUtils.isEmpty(unitId)) {
            return;
        }
        this.loading = true;
        this.moPubNative = new MoPubNative(this.context, unitId, this);
        // The ad shows as the pop-ups' ad card.
        this.moPubNative.registerAdRenderer(new ViewBinder(R.layout.charging_facebook_ad_recommend,
                com.example.charginscreen.R.id.l, com.example.charginscreen.R.id.i));
        this.moPubNative.makeRequest();
    }

    public final void setShowSource(String source) {
        this.showSource = source;
        EventTracker.logEvent(this.context, "new_mopub_show_source_para", source);
    }

    /** Releases the ad that was handed out and the loader. */
    public final void destroy() {
        if (this.shownAd != null) {
            this.shownAd.destroy();
            this.shownAd = null;
        }
        if (this.moPubNative != null) {
            this.moPubNative.destroy();
            this.moPubNative = null;
        }
        // Clearing the flag lets the next miss start a fresh request even if the destroyed one
        // never answered.
        this.loading = false;
    }

    @Override
    public final void onNativeLoad(NativeAd ad) {
        this.loading = false;
        this.nativeAd = ad;
    }

    @Override
    public final void onNativeFail(String errorCode) {
        this.loading = false;
    }
}
