package com.nl.widget;

import com.facebook.ads.AdListener;
import com.facebook.ads.ac;

/**
 * The shown Facebook ad: a click leaves for the ad, so the dialog closes.
 */
final class FbAdListener implements AdListener {
    final ClearAdDialogActivity activity;

    FbAdListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Load and error leave the dialog as it is; only a click on the ad finishes it.
     */
    @Override
    public final void onAdLoaded(ac ad) {
    }

    @Override
    public final void onError(ac ad, String message) {
    }

    @Override
    public final void onAdClicked(ac ad) {
        activity.finish();
    }
}
