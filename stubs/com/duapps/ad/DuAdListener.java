// Stand-in for the DU ad SDK's native ad listener.
package com.duapps.ad;

public interface DuAdListener {
    void onAdLoaded(DuNativeAd ad);

    void onError(DuNativeAd ad, int errorCode);

    default void onClick(DuNativeAd ad) {
    }
}
