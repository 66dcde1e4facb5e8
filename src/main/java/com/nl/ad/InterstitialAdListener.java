/*
 * Feeds AdMob interstitial events back into the package-private state of InterstitialAdManager.
 * When a load finishes within 30 seconds of the request, it broadcasts
 * com.launcher.nl_action_show_cp_ad carrying the stored placement. Closing the ad resets state to
 * 0 and clears the placement, so the next showInterstitial call loads afresh. A click that leaves
 * the app sends an "admob" interstitial click statistic for that placement.
 */
package com.nl.ad;

import android.content.Intent;
import android.text.TextUtils;

import com.jalriza.AdStatistics;
import com.google.android.gms.ads.AdListener;
import com.nl.launcher.LauncherApplication;

final class InterstitialAdListener extends AdListener {
    final InterstitialAdManager manager;

    InterstitialAdListener(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.manager.state = 0;
        this.manager.placement = "";
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.manager.state = 3;
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        // The statistic is sent only when a placement was recorded. An empty placement reports
        // nothing.
        if (!TextUtils.isEmpty(this.manager.placement)) {
            AdStatistics.AdStatInfo adStatInfo = new AdStatistics.AdStatInfo();
            adStatInfo.adSource = "admob";
            adStatInfo.adType = "interstitial";
            adStatInfo.adPlacement = this.manager.placement;
            adStatInfo.productName = "NN";
            adStatInfo.adAction = "click";
            AdStatistics.sendStatistics(LauncherApplication.getContext(), adStatInfo);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.manager.state = 2;
        // Ask for the ad to be shown only if it loaded within 30 seconds of the request
        if (System.currentTimeMillis() - this.manager.lastLoadTime < 30000) {
            Intent intent = new Intent("com.launcher.nl_action_show_cp_ad");
            intent.putExtra("extra_place", this.manager.placement);
            LauncherApplication.getContext().sendBroadcast(intent);
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
