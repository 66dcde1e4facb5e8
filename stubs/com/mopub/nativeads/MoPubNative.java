// Stand-in for the MoPub native loader: a request with a unit id is filled on the main looper.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(String errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private ViewBinder viewBinder;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Unlike MoPub, which fetches an ad over the network, this stub loads an ad for any non-empty
     * unit id without a request.
     */
    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onNativeFail("NETWORK_NO_FILL");
                } else {
                    listener.onNativeLoad(new NativeAd(adUnitId, viewBinder));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
