/*
 * Lazily created singleton FacebookAdCache for the charging pop-up, whose Facebook placement id is
 * read from ChargingVersionService on each getPlacementId call; caching itself is inherited.
 */
package com.nl.ad;

import android.content.Context;

import com.facebook.ads.af;
import com.lib.ch.ChargingVersionService;
import com.lib.facebookad.FacebookAdCache;

/**
 * The Facebook ad cache of the charging pop-up.
 */
public final class ChargingFbAdCache extends FacebookAdCache {
    private static ChargingFbAdCache instance;

    private ChargingFbAdCache(Context context) {
        super(context);
    }

    public static ChargingFbAdCache getInstance(Context context) {
        if (instance == null) {
            instance = new ChargingFbAdCache(context);
        }
        return instance;
    }

    @Override
    protected String getPlacementId() {
        return ChargingVersionService.getFbChargingPid(context);
    }

    /**
     * Delegates to the inherited no-argument getCachedAd and returns its result as is.
     */
    public af getCachedAd(Context context) {
        return getCachedAd();
    }
}
