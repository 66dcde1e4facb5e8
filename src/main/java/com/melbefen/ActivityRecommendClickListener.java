package com.melbefen;

import android.view.View;

import com.charging.model.MobiOffer;
import com.nl.launcher.util.AppUtil;

/**
 * A tap on an offer card opens the offer's package in the store; the card carries the offer as
 * its tag.
 */
final class ActivityRecommendClickListener implements View.OnClickListener {
    final IncentiveActivity activity;

    ActivityRecommendClickListener(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a MobiOffer: a null tag throws NullPointerException, any other type
        // ClassCastException.
        AppUtil.gotoGooglePlay(activity, ((MobiOffer) view.getTag()).packageName);
    }
}
