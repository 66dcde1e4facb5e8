// Stand-in for the Facebook native ad: a load with a placement id is filled on the main looper with
// texts built from that id; a registered view reports clicks.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class ac {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    public ac(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(ac.this, "no fill");
                } else {
                    loaded = true;
                    listener.onAdLoaded(ac.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return loaded ? "Facebook " + placementId : null;
    }

    public String getAdBody() {
        return loaded ? "Facebook " + placementId + " description" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public String getAdIconUrl() {
        return loaded ? "fb://" + placementId + "/icon" : null;
    }

    public String getAdImageUrl() {
        return loaded ? "fb://" + placementId + "/image" : null;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(ac.this);
                }
            }
        });
    }
}
