/*
 * Keeps one AdMob medium-rectangle banner for the app and tracks its load state through AdListener
 * callbacks delivered to itself. getBannerView hands out the view only after onAdLoaded has set
 * state 2. In the idle or failed state it destroys any old view, starts a new load and returns
 * null meanwhile. refreshIfStale forces a new load when the banner is missing, not loaded, or
 * loaded 30 minutes ago or more. resetBanner discards the current view before asking again. The
 * app id and unit id are cached in static fields and fetched from ChargingVersionService whenever
 * they are empty.
 */
package com.nl.ad;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lib.ch.ChargingVersionService;

public final class BannerAdManager extends AdListener {
    private static BannerAdManager instance;
    /**
     * Both ids start empty. An empty value means the next load fetches them again from
     * ChargingVersionService.
     */
    private static String appId = "";
    private static String popupUnitId = "";
    private AdView adView;
    /**
     * Wall-clock time of the last successful load, set by onAdLoaded and read by refreshIfStale.
     */
    private long lastLoadTime = -1;
    // 0 = idle, 1 = loading, 2 = loaded, 3 = failed
    private int state = 0;

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public static void initAds(Context context) {
        appId = ChargingVersionService.getAdMobAppid(context);
        if (!TextUtils.isEmpty(appId)) {
            MobileAds.initialize(context, appId);
        }
    }

    /**
     * Calls MobileAds.initialize here when initAds found no app id. Returns silently when none is
     * configured, leaving adView and state as they were. Each load puts a new AdView in the field
     * with this object as its listener. State becomes 1 only when a unit id exists.
     */
    private void loadBanner(Context context) {
        String unitId = popupUnitId;
        if (TextUtils.isEmpty(appId)) {
            appId = ChargingVersionService.getAdMobAppid(context);
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            MobileAds.initialize(context, appId);
        }
        if (TextUtils.isEmpty(unitId)) {
            unitId = ChargingVersionService.getAdMobPopupPid(context);
            popupUnitId = unitId;
        }
        if (!TextUtils.isEmpty(unitId)) {
            this.adView = new AdView(context);
            this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            this.adView.setAdUnitId(unitId);
            this.adView.setAdListener(this);
            this.adView.loadAd(new AdRequest.Builder().build());
            this.state = 1;
        }
    }

    /**
     * Destroying sets state 0 but keeps the old reference. getBannerView then sees state 0 and
     * reloads.
     */
    public final void resetBanner(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (this.adView != null) {
            this.adView.destroy();
            this.state = 0;
        }
        getBannerView(applicationContext);
    }

    public final boolean isBannerReady() {
        return this.adView != null && this.state == 2;
    }

    public final AdView getBannerView(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Returns null while a load is running (state 1). In state 0 or 3 it also starts a reload,
        // so callers must ask again later.
        if (this.adView == null || this.state != 2) {
            if (this.state == 3 || this.state == 0) {
                if (this.adView != null) {
                    this.adView.destroy();
                }
                loadBanner(applicationContext);
            } else if (this.state == 1) {
            }
            return null;
        }
        return this.adView;
    }

    // Reloads unless a load is running or a loaded banner is younger than 30 minutes
    public final void refreshIfStale(Context context) {
        Context applicationContext = context.getApplicationContext();
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a banner loaded at t and checked at t + 1,800,000 ms gives exactly the limit,
        // which counts as stale and reloads. The state != 1 guard keeps a request in flight from
        // being replaced.
        if ((this.adView == null || this.state != 2 || currentTimeMillis - this.lastLoadTime >= 1800000) && this.state != 1) {
            if (this.adView != null) {
                this.adView.destroy();
            }
            loadBanner(applicationContext);
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.state = 3;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.lastLoadTime = System.currentTimeMillis();
        this.state = 2;
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
