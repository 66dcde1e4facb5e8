// Stand-in for the DU ad SDK's native ad: a load with a placement id (above 0) is filled on the main
// looper with one ad built from that id, which getCacheAd() hands out once.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class DuNativeAd {
    public static final int ERROR_NO_FILL = 1001;

    private final int pid;
    private DuAdListener listener;
    private DuNativeAd cacheAd;

    public DuNativeAd(Context context, int pid, int cacheSize) {
        this.pid = pid;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pid > 0) {
                    cacheAd = new DuNativeAd(null, pid, 1);
                }
                if (listener == null) {
                    return;
                }
                if (cacheAd != null) {
                    listener.onAdLoaded(DuNativeAd.this);
                } else {
                    listener.onError(DuNativeAd.this, ERROR_NO_FILL);
                }
            }
        });
    }

    public DuNativeAd getCacheAd() {
        DuNativeAd ad = cacheAd;
        cacheAd = null;
        return ad;
    }

    public String getTitle() {
        return "DU ad " + pid;
    }

    public String getShortDesc() {
        return "DU ad " + pid + " description";
    }

    public String getIconUrl() {
        return "du://" + pid + "/icon";
    }

    public String getImageUrl() {
        return "du://" + pid + "/image";
    }

    public String getCallToAction() {
        return "Install";
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("DuNativeAd", "click " + pid);
                if (listener != null) {
                    listener.onClick(DuNativeAd.this);
                }
            }
        });
    }

    public void destory() {
        listener = null;
    }
}
