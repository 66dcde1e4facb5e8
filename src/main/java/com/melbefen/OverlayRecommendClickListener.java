package com.melbefen;

import android.view.View;

import com.charging.model.MobiOffer;
import com.nl.launcher.util.AppUtil;

/**
 * A tap on an offer card opens the offer's package in the store; the card carries the offer as
 * its tag.
 */
final class OverlayRecommendClickListener implements View.OnClickListener {
    final AdOverlay overlay;

    OverlayRecommendClickListener(AdOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // The overlay's activity opens the store; the tag must be a MobiOffer, as in
        // ActivityRecommendClickListener.
        AppUtil.gotoGooglePlay(overlay.activity, ((MobiOffer) view.getTag()).packageName);
    }
}
