package com.melbefen;

import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

/**
 * Either answer of the DU load shows what there is: the cached ad, else an offer or the fallback.
 */
final class ActivityAdListener implements DuAdListener {
    final IncentiveActivity activity;

    ActivityAdListener(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(DuNativeAd ad) {
        activity.showCachedAd();
    }

    @Override
    public final void onError(DuNativeAd ad, int errorCode) {
        // Both callbacks ignore the ad and error code they receive.
        activity.showCachedAd();
    }
}
