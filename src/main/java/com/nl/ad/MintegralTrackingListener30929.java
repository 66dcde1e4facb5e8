/*
 * Tracking callback for a Mintegral native loader: once a campaign's click redirection finishes,
 * the final URL is written to the debug log under the tag Mintegral30929, after the word
 * "redirected".
 */
package com.nl.ad;

import android.util.Log;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

/**
 * Logs the click redirections of unit "30929"'s campaigns.
 */
final class MintegralTrackingListener30929 implements NativeListener.NativeTrackingListener {
    final MintegralNativeAdLoader30929 loader;

    MintegralTrackingListener30929(MintegralNativeAdLoader30929 loader) {
        this.loader = loader;
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        Log.d("Mintegral30929", "redirected " + url);
    }
}
