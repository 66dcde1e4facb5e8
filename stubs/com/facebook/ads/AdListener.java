// Stand-in for the Facebook native ad listener.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(ac ad);

    void onError(ac ad, String message);

    void onAdClicked(ac ad);
}
