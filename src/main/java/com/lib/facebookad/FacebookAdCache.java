package com.lib.facebookad;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdListener;
import com.facebook.ads.ac;
import com.facebook.ads.af;
import com.lib.ch.ChargingVersionService;

/**
 * Keeps one loaded Facebook native ad for a placement. A miss starts a load and returns null; a hit
 * hands the ad out once. The placement caches of the pop-ups extend it with their own id.
 */
public class FacebookAdCache implements AdListener {
    /**
     * This field holds only the base class's instance; each subclass keeps its own static field.
     */
    private static FacebookAdCache instance;
    protected final Context context;
    private af cachedAd;
    private boolean loading;

    protected FacebookAdCache(Context context) {
        // Only the application context is kept, so a cache built from an activity does not hold
        // it.
        this.context = context.getApplicationContext();
    }

    public static FacebookAdCache getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookAdCache(context);
        }
        return instance;
    }

    protected String getPlacementId() {
        return ChargingVersionService.getFbNativePid(context);
    }

    public af getCachedAd() {
        return takeCachedAd(true);
    }

    /**
     * With loadOnMiss false, a miss neither loads nor changes state, so a ready ad can be taken
     * without starting a request.
     */
    protected final af takeCachedAd(boolean loadOnMiss) {
        af ad = cachedAd;
        if (ad != null) {
            cachedAd = null;
        } else if (loadOnMiss) {
            loadAd();
        }
        return ad;
    }

    private void loadAd() {
        String placementId = getPlacementId();
        // Only one request runs at a time. An empty placement id loads nothing, so misses return
        // null until one is configured.
        if (loading || TextUtils.isEmpty(placementId)) {
            return;
        }
        loading = true;
        ac nativeAd = new ac(context, placementId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(ac ad) {
        loading = false;
        cachedAd = new af(ad);
    }

    @Override
    public void onError(ac ad, String message) {
        // Clearing the flag lets the next miss try again.
        loading = false;
    }

    @Override
    public void onAdClicked(ac ad) {
    }
}
