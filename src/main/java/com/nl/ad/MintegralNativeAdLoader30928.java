/*
 * Caches native ad campaigns for Mintegral unit 30928 in a singleton. loadAd builds a fresh
 * MtgNativeHandler that asks for 2 ads and wires new listeners. MintegralNativeAdListener30928
 * then fills campaigns and lastLoadTime. pollCampaign hands out cached campaigns one at a time and
 * starts a load when the cache is empty or stale. preloadAd lets callers warm the cache ahead of
 * time.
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

public final class MintegralNativeAdLoader30928 {
    private static MintegralNativeAdLoader30928 instance;
    private MtgNativeHandler nativeHandler;
    List<Campaign> campaigns = new ArrayList<>();
    long lastLoadTime;

    private MintegralNativeAdLoader30928() {
    }

    public static MintegralNativeAdLoader30928 getInstance(Context context) {
        context.getApplicationContext();
        if (instance == null) {
            instance = new MintegralNativeAdLoader30928();
        }
        return instance;
    }

    /**
     * The handler is assigned before load(), so needsReload and pollCampaign see a non-null
     * handler while the request runs.
     */
    private void loadAd(Context context) {
        Map<String, Object> nativeProperties = MtgNativeHandler.getNativeProperties("30928");
        nativeProperties.put("ad_num", 2);
        this.nativeHandler = new MtgNativeHandler(nativeProperties, context);
        this.nativeHandler.setAdListener(new MintegralNativeAdListener30928(this));
        this.nativeHandler.setTrackingListener(new MintegralTrackingListener30928(this));
        this.nativeHandler.load();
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

    /**
     * Asks the SDK to preload the unit when the cache is stale and the SDK is enabled. It then
     * builds and loads a new handler when the SDK is disabled or the cache is empty or stale.
     */
    public final void preloadAd(Context context) {
        if (!TextUtils.isEmpty("30928")) {
            if (needsReload(context) && ChargingVersionService.isUseMobVistaSdk(context)) {
                MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                Map<String, Object> preloadProperties = new HashMap<>();
                preloadProperties.put("layout_type", 0);
                preloadProperties.put("unit_id", "30928");
                preloadProperties.put("ad_num", 2);
                mIntegralSDK.preload(preloadProperties);
            }
            Context applicationContext = context.getApplicationContext();
            if (!ChargingVersionService.isUseMobVistaSdk(applicationContext) || TextUtils.isEmpty("30928")
                    || this.nativeHandler == null || this.campaigns.size() == 0 || needsReload(applicationContext)) {
                loadAd(applicationContext);
            }
        }
    }

    public final Campaign pollCampaign(Context context) {
        Campaign campaign = null;
        Context applicationContext = context.getApplicationContext();
        if (ChargingVersionService.isUseMobVistaSdk(applicationContext) && !TextUtils.isEmpty("30928")) {
            // An empty or stale cache returns null and starts a load. A later call gets a campaign
            // once the listener has filled the list.
            if (this.nativeHandler == null || this.campaigns.size() == 0 || needsReload(applicationContext)) {
                loadAd(applicationContext);
            } else {
                // Removing the head means each cached campaign is handed out once.
                campaign = this.campaigns.get(0);
                this.campaigns.remove(campaign);
            }
        }
        return campaign;
    }
}
