package com.nl.widget;

import com.pridefen.ads.callback.MultiAdsEventListener;
import com.pridefen.ads.core.CTAdvanceNative;

/**
 * The shown CT ("yeah") ad: a click leaves for the ad, so the dialog closes.
 */
final class YeahAdsEventListener implements MultiAdsEventListener {
    final ClearAdDialogActivity activity;

    YeahAdsEventListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Success and failure change nothing in the dialog; only a click on the ad finishes it.
     */
    @Override
    public final void onReceiveAdSucceed(CTAdvanceNative ad) {
    }

    @Override
    public final void onReceiveAdFailed(String error) {
    }

    @Override
    public final void onAdClicked(CTAdvanceNative ad) {
        activity.finish();
    }
}
