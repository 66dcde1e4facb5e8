package com.melbefen;

import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

/**
 * Either answer of the DU load shows what there is: the cached ad, else an offer or the fallback.
 */
final class OverlayAdListener implements DuAdListener {
    final AdOverlay overlay;

    OverlayAdListener(AdOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onAdLoaded(DuNativeAd ad) {
        overlay.showCachedAd();
    }

    @Override
    public final void onError(DuNativeAd ad, int errorCode) {
        // Errors take the same path as loads, so the overlay always shows something; the error
        // code is not read.
        overlay.showCachedAd();
    }
}
