/*
 * Stores campaigns loaded for Mintegral unit 30931 in its MintegralNativeAdLoader30931. Every
 * other callback, clicks included, does nothing.
 */
package com.nl.ad;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

final class MintegralNativeAdListener30931 implements NativeListener.NativeAdListener {
    final MintegralNativeAdLoader30931 loader;

    MintegralNativeAdListener30931(MintegralNativeAdLoader30931 mintegralNativeAdLoader30931) {
        this.loader = mintegralNativeAdLoader30931;
    }

    @Override
    public final void onAdClick(Campaign campaign) {
    }

    @Override
    public final void onAdFramesLoaded(List<Frame> list) {
    }

    @Override
    public final void onAdLoadError(String str) {
    }

    @Override
    public final void onAdLoaded(List<Campaign> list, int i) {
        // A null list leaves the old campaigns in place, but the timestamp still moves forward and
        // makes them count as fresh.
        if (list != null) {
            this.loader.campaigns = list;
        }
        this.loader.lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public final void onLoggingImpression(int i) {
    }
}
