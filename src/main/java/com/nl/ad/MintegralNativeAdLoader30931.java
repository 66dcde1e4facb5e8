/*
 * Caches native ad campaigns for Mintegral unit 30931 in a singleton. preloadAd optionally asks
 * the SDK to preload, then builds a new MtgNativeHandler that asks for 2 ads when the cache is
 * empty or stale. MintegralNativeAdListener30931 fills campaigns and lastLoadTime. getCampaigns
 * exposes the cached list directly instead of handing out one campaign at a time.
 */
package com.nl.ad;

import android.content.Context;
import android.text.TextUtils;

import com.lib.ch.ChargingVersionService;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MintegralNativeAdLoader30931 {
    private static MintegralNativeAdLoader30931 instance;
    private MtgNativeHandler nativeHandler;
    List<Campaign> campaigns = new ArrayList<>();
    long lastLoadTime;

    private MintegralNativeAdLoader30931() {
    }

    public static MintegralNativeAdLoader30931 getInstance(Context context) {
        context.getApplicationContext();
        if (instance == null) {
            instance = new MintegralNativeAdLoader30931();
        }
        return instance;
    }

    // Reload when nothing is cached or the cached campaigns are older than the configured interval (minutes)
    private boolean needsReload(Context context) {
        // Example: an interval of 30 gives 30 * 60000 = 1,800,000 ms, so campaigns loaded 31
        // minutes ago are stale. The long cast makes the multiplication run in long arithmetic.
        return this.nativeHandler == null || this.campaigns.size() == 0 || System.currentTimeMillis() - this.lastLoadTime > ((long) ChargingVersionService.getFBAdIntermit(context)) * 60000;
    }

    public final MtgNativeHandler getNativeHandler() {
        return this.nativeHandler;
    }

    public final void preloadAd(Context context) {
        if (!TextUtils.isEmpty("30931")) {
            if (needsReload(context) && ChargingVersionService.isUseMobVistaSdk(context)) {
                MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                Map<String, Object> preloadProperties = new HashMap<>();
                preloadProperties.put("layout_type", 0);
                preloadProperties.put("unit_id", "30931");
                preloadProperties.put("ad_num", 2);
                mIntegralSDK.preload(preloadProperties);
            }
            Context applicationContext = context.getApplicationContext();
            // A new handler with fresh listeners replaces the old one whenever the SDK is disabled
            // or the cache is empty or stale.
            if (!ChargingVersionService.isUseMobVistaSdk(applicationContext) || TextUtils.isEmpty("30931")
                    || this.nativeHandler == null || this.campaigns.size() == 0 || needsReload(applicationContext)) {
                Map<String, Object> nativeProperties = MtgNativeHandler.getNativeProperties("30931");
                nativeProperties.put("ad_num", 2);
                this.nativeHandler = new MtgNativeHandler(nativeProperties, applicationContext);
                this.nativeHandler.setAdListener(new MintegralNativeAdListener30931(this));
                this.nativeHandler.setTrackingListener(new MintegralTrackingListener30931(this));
                this.nativeHandler.load();
            }
        }
    }

    public final List<Campaign> getCampaigns(Context context) {
        // Returns the loader's own list object, so callers see later updates and any removal they
        // make changes the cache. Returns null when the SDK is disabled.
        return (!ChargingVersionService.isUseMobVistaSdk(context.getApplicationContext()) || TextUtils.isEmpty("30931")) ? null : this.campaigns;
    }
}
