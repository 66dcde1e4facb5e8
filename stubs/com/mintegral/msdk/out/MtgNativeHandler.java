// Stand-in for the Mintegral native handler: a load with a unit id is filled on the main looper with
// "ad_num" campaigns built from that id.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtgNativeHandler {
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;
    private int loads;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    public boolean load() {
        final String unitId = (String) properties.get("unit_id");
        Object num = properties.get("ad_num");
        final int count = num instanceof Integer ? (Integer) num : 1;
        final int load = ++loads;
        // Unlike the Mintegral SDK, which fetches campaigns from its servers, this stub makes
        // "count" campaigns locally and posts them to the main thread without any network request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(unitId)) {
                    adListener.onAdLoadError("no unit id");
                    return;
                }
                List<Campaign> campaigns = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String name = "Mintegral " + unitId + " #" + load + "." + (i + 1);
                    campaigns.add(new Campaign(name, name + " description", "mtg://" + unitId + "/icon/" + i,
                            "mtg://" + unitId + "/image/" + i, "Install"));
                }
                adListener.onAdLoaded(campaigns, 0);
            }
        });
        return true;
    }

    /**
     * Only a click listener is set in this stub; it records no impression and never calls the
     * tracking listener.
     */
    public void registerView(View view, final Campaign campaign) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClick(campaign);
                }
            }
        });
    }
}
