/*
 * Loads and shows one AdMob interstitial across two calls to showInterstitial. With no ad yet, or
 * in the idle or failed state, a call builds a new InterstitialAd, records the placement and
 * starts a load. Once InterstitialAdListener has moved state to 2, a later call shows the ad and
 * reports a "show" statistic. While state is 1, a call does nothing. State, placement and
 * lastLoadTime are package-private so the listener can update them.
 */
package com.nl.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jalriza.AdStatistics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.lib.ch.ChargingVersionService;
import com.nl.launcher.LauncherApplication;

public final class InterstitialAdManager {
    private static InterstitialAdManager instance;
    /**
     * When true, fixed test app and unit ids replace the configured ones.
     */
    private static boolean useTestIds = false;
    private String adUnitId;
    private String appId;
    private InterstitialAd interstitialAd;
    /**
     * The same listener instance is attached to every InterstitialAd this manager creates.
     */
    private AdListener listener = new InterstitialAdListener(this);
    long lastLoadTime = -1;
    String placement = "";
    // 0 = idle, 1 = loading, 2 = loaded, 3 = failed
    int state = 0;

    private InterstitialAdManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (useTestIds) {
            MobileAds.initialize(applicationContext, "ca-app-pub-3940256099942544~3347511713");
            return;
        }
        this.appId = ChargingVersionService.getAdMobAppid(applicationContext);
        if (!TextUtils.isEmpty(this.appId)) {
            MobileAds.initialize(applicationContext, this.appId);
        }
    }

    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    public final void showInterstitial(Context context, String placement) {
        // On each non-test call, MobileAds.initialize runs again once an app id is known. Without
        // an app id the call returns before touching any state.
        if (!useTestIds) {
            if (TextUtils.isEmpty(this.appId)) {
                this.appId = ChargingVersionService.getAdMobAppid(context);
            }
            if (TextUtils.isEmpty(this.appId)) {
                return;
            }
            MobileAds.initialize(context, this.appId);
        }
        if (this.interstitialAd == null || this.state == 3 || this.state == 0) {
            this.interstitialAd = new InterstitialAd(context);
            this.interstitialAd.setAdListener(this.listener);
            this.placement = placement;
            AdRequest request = new AdRequest.Builder().build();
            if (useTestIds) {
                this.interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            } else {
                if (TextUtils.isEmpty(this.adUnitId)) {
                    this.adUnitId = ChargingVersionService.getAdMobCPPid(context);
                }
                // Without a unit id the method returns after replacing interstitialAd and
                // placement but before loadAd. State stays 0 or 3, so the next call tries again.
                if (TextUtils.isEmpty(this.adUnitId)) {
                    return;
                }
                this.interstitialAd.setAdUnitId(this.adUnitId);
            }
            this.interstitialAd.loadAd(request);
            this.state = 1;
            // Stamped right after the request. The listener measures its 30 second show window
            // from this time.
            this.lastLoadTime = System.currentTimeMillis();
        } else if (this.state == 2) {
            this.placement = placement;
            // Showing also needs the SDK's isLoaded. Otherwise this branch only updates the
            // placement.
            if (this.interstitialAd != null && this.state == 2 && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
                if (!TextUtils.isEmpty(placement)) {
                    AdStatistics.AdStatInfo adStatInfo = new AdStatistics.AdStatInfo();
                    adStatInfo.adSource = "admob";
                    adStatInfo.adType = "interstitial";
                    adStatInfo.adPlacement = placement;
                    adStatInfo.productName = "NN";
                    adStatInfo.adAction = "show";
                    AdStatistics.sendStatistics(LauncherApplication.getContext(), adStatInfo);
                }
            }
        }
    }
}
