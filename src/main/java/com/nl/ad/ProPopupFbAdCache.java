package com.nl.ad;

import android.content.Context;

import com.facebook.ads.af;
import com.lib.ch.ChargingVersionService;
import com.lib.facebookad.FacebookAdCache;

/**
 * The Facebook ad cache of the pro pop-up.
 */
public final class ProPopupFbAdCache extends FacebookAdCache {
    private static ProPopupFbAdCache instance;

    private ProPopupFbAdCache(Context context) {
        super(context);
    }

    public static ProPopupFbAdCache getInstance(Context context) {
        if (instance == null) {
            instance = new ProPopupFbAdCache(context);
        }
        return instance;
    }

    @Override
    protected String getPlacementId() {
        // Looked up on each call, not stored.
        return ChargingVersionService.getFbProPopupPid(context);
    }

    /** With loadOnMiss false, a miss returns null without starting a load. */
    public af getCachedAd(Context context, boolean loadOnMiss) {
        // The context argument is not passed on; the cache works with the context it was built
        // with.
        return takeCachedAd(loadOnMiss);
    }
}
