/*
 * Receives Mintegral native ad events for unit 30930 and stores loaded campaigns in its
 * MintegralNativeAdLoader30930. A click logs "new_pop_ad_click_channel_para" with "mobvista". The
 * frame, error and impression callbacks do nothing.
 */
package com.nl.ad;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import com.nl.analytics.EventTracker;
import com.nl.launcher.LauncherApplication;

import java.util.List;

final class MintegralNativeAdListener30930 implements NativeListener.NativeAdListener {
    final MintegralNativeAdLoader30930 loader;

    MintegralNativeAdListener30930(MintegralNativeAdLoader30930 mintegralNativeAdLoader30930) {
        this.loader = mintegralNativeAdLoader30930;
    }

    @Override
    public final void onAdClick(Campaign campaign) {
        EventTracker.logEvent(LauncherApplication.getContext(), "new_pop_ad_click_channel_para", "mobvista");
    }

    @Override
    public final void onAdFramesLoaded(List<Frame> list) {
    }

    @Override
    public final void onAdLoadError(String str) {
    }

    @Override
    public final void onAdLoaded(List<Campaign> list, int i) {
        // A null list keeps the previous campaigns, yet lastLoadTime is still refreshed, so the
        // loader's staleness check treats them as fresh.
        if (list != null) {
            this.loader.campaigns = list;
        }
        this.loader.lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public final void onLoggingImpression(int i) {
    }
}
