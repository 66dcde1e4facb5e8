/*
 * Gives the boost result dialog its own cached Facebook native ad. The first getInstance call
 * creates the single shared instance, and the inherited load and hand-out logic uses the boost
 * placement id from the remote configuration.
 */
package com.charging.ads;

import android.content.Context;

import com.lib.ch.ChargingVersionService;
import com.lib.facebookad.FacebookAdCache;

/**
 * The Facebook ad cache of the boost result dialog.
 */
public final class BoostFbAdCache extends FacebookAdCache {
    private static BoostFbAdCache instance;

    private BoostFbAdCache(Context context) {
        super(context);
    }

    public static BoostFbAdCache getInstance(Context context) {
        if (instance == null) {
            instance = new BoostFbAdCache(context);
        }
        return instance;
    }

    @Override
    protected String getPlacementId() {
        // An empty id is the configuration's default, and on an empty id the parent cache skips
        // loading.
        return ChargingVersionService.getFbBoostPid(context);
    }
}
