package com.nl.ad;

import android.content.Context;

import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

/**
 * Loads one DU native ad for a placement; nativeAd holds it once it has loaded.
 */
public final class DuAdHolder implements DuAdListener {
    public DuNativeAd nativeAd;
    boolean failed;

    DuAdHolder(Context context, int pid) {
        DuNativeAd loader = new DuNativeAd(context, pid, 1);
        loader.setMobulaAdListener(this);
        loader.load();
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        // nativeAd stays null until this runs, and DuAdManager reads that as a load still running.
        nativeAd = ad.getCacheAd();
    }

    @Override
    public void onError(DuNativeAd ad, int errorCode) {
        // failed is never reset; DuAdManager replaces a failed holder rather than reusing it.
        failed = true;
    }
}
