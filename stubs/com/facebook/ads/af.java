// Stand-in for the Facebook ad holder: keeps one loaded native ad.
package com.facebook.ads;

public class af {
    private final ac nativeAd;

    public af(ac nativeAd) {
        this.nativeAd = nativeAd;
    }

    public ac b() {
        return nativeAd;
    }
}
