package com.nl.widget;

import com.duapps.ad.DuNativeAd;

/**
 * The shown DU ad: a click leaves for the ad, so the dialog closes.
 */
final class DuAdListener implements com.duapps.ad.DuAdListener {
    final ClearAdDialogActivity activity;

    DuAdListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Load and error leave the dialog as it is; only a click on the ad finishes it.
     */
    @Override
    public final void onAdLoaded(DuNativeAd ad) {
    }

    @Override
    public final void onError(DuNativeAd ad, int errorCode) {
    }

    @Override
    public final void onClick(DuNativeAd ad) {
        activity.finish();
    }
}
