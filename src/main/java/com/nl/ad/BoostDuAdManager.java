/*
 * Lazily created singleton DuAdManager for the boost placement, which is read from
 * ChargingVersionService; loading and hand-out come from DuAdManager.
 */
package com.nl.ad;

import android.content.Context;

import com.lib.ch.ChargingVersionService;

/**
 * The DU ad of the boost result dialog.
 */
public final class BoostDuAdManager extends DuAdManager {
    private static BoostDuAdManager instance;

    private BoostDuAdManager(Context context) {
        super(context);
    }

    /**
     * The first call's context builds the instance, and the base class keeps only its application
     * context.
     */
    public static BoostDuAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BoostDuAdManager(context);
        }
        return instance;
    }

    @Override
    int getPlacementId() {
        return ChargingVersionService.getDuBoostPid(this.context);
    }
}
