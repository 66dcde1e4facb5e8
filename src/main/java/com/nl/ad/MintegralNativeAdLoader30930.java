/*
 * Caches native ad campaigns for Mintegral unit 30930 in a singleton. loadAd builds a fresh
 * MtgNativeHandler that asks for 2 ads and wires new listeners. MintegralNativeAdListener30930
 * then fills campaigns and lastLoadTime. pollCampaign hands out cached campaigns one at a time.
 * isCampaignReady reports whether one is available, and both start a load when the cache is empty
 * or stale. preloadAd triggers an SDK preload and then relies on isCampaignReady to load.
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

public final class MintegralNativeAdLoader30930 {
    private static MintegralNativeAdLoader30930 instance;
    private MtgNativeHandler nativeHandler;
    List<Campaign> campaigns = new ArrayList<>();
    long lastLoadTime;

    private MintegralNativeAdLoader30930() {
    }

    public static MintegralNativeAdLoader30930 getInstance(Context context) {
        context.getApplicationContext();
        if (instance == null) {
            instance = new MintegralNativeAdLoader30930();
        }
        return instance;
    }

    /**
     * The handler is assigned before load(), so the readiness checks see a non-null handler while
     * the request runs.
     */
    private void loadAd(Context context) {
        Map<String, Object> nativeProperties = MtgNativeHandler.getNativeProperties("30930");
        nativeProperties.put("ad_num", 2);
        this.nativeHandler = new MtgNativeHandler(nativeProperties, context);
        this.nativeHandler.setAdListener(new MintegralNativeAdListener30930(this));
        this.nativeHandler.setTrackingListener(new MintegralTrackingListener30930(this));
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

    public final void preloadAd(Context context) {
        if (!TextUtils.isEmpty("30930")) {
            if (needsReload(context) && ChargingVersionService.isUseMobVistaSdk(context)) {
                MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                Map<String, Object> preloadProperties = new HashMap<>();
                preloadProperties.put("layout_type", 0);
                preloadProperties.put("unit_id", "30930");
                preloadProperties.put("ad_num", 2);
                mIntegralSDK.preload(preloadProperties);
            }
            // The return value is ignored here. The call is made for its side effect of loading
            // when no campaign is ready.
            isCampaignReady(context);
        }
    }

    public final Campaign pollCampaign(Context context) {
        Campaign campaign = null;
        Context applicationContext = context.getApplicationContext();
        if (ChargingVersionService.isUseMobVistaSdk(applicationContext) && !TextUtils.isEmpty("30930")) {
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

    // Loads new campaigns whenever none are ready to show
    public final boolean isCampaignReady(Context context) {
        boolean ready;
        Context applicationContext = context.getApplicationContext();
        if (ChargingVersionService.isUseMobVistaSdk(applicationContext) && !TextUtils.isEmpty("30930")
                && this.nativeHandler != null && this.campaigns.size() != 0 && !needsReload(applicationContext)) {
            ready = true;
        } else {
            // Loading also happens when the SDK is disabled, since any failed condition lands in
            // this branch.
            loadAd(applicationContext);
            ready = false;
        }
        return ready;
    }
}
