/*
 * Tracking callback for a Mintegral native loader: once a campaign's click redirection finishes,
 * the final URL is written to the debug log under the tag Mintegral30928, after the word
 * "redirected".
 */
package com.nl.ad;

import android.util.Log;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

/**
 * Logs the click redirections of unit "30928"'s campaigns.
 */
final class MintegralTrackingListener30928 implements NativeListener.NativeTrackingListener {
    final MintegralNativeAdLoader30928 loader;

    MintegralTrackingListener30928(MintegralNativeAdLoader30928 loader) {
        this.loader = loader;
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        Log.d("Mintegral30928", "redirected " + url);
    }
}
