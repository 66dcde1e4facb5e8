/*
 * Moves the ad's banner view out of its current parent into a newly created BannerDialog and shows
 * it, after removing and forgetting any previous view and its info.
 */
package com.pridefen.ads;

import android.view.ViewGroup;

final class AdViewReplacer implements Runnable {

    final CTAdView.AdRefreshTask adViewHolder;

    AdViewReplacer(CTAdView.AdRefreshTask adview) {
        adViewHolder = adview;
    }

    @Override
    public final void run() {
        adViewHolder.adView.prepareForDialog();
        ViewGroup bannerParent = (ViewGroup) adViewHolder.adView.bannerView.getParent();
        // A view can have only one parent, so the banner must be detached before the dialog takes
        // it.
        if(bannerParent != null)
            bannerParent.removeView(adViewHolder.adView.bannerView);
        if(adViewHolder.adView.previousView != null) {
            ViewGroup previousParent = (ViewGroup) adViewHolder.adView.previousView.getParent();
            if(previousParent != null)
                previousParent.removeView(adViewHolder.adView.previousView);
            adViewHolder.adView.previousView = null;
            adViewHolder.adView.previousInfo = null;
        }
        adViewHolder.adView.adDialog = adViewHolder.adView.new BannerDialog(adViewHolder.adView.getContext());
        adViewHolder.adView.adDialog.setAdView(adViewHolder.adView.bannerView);
        adViewHolder.adView.adDialog.show();
    }
}
