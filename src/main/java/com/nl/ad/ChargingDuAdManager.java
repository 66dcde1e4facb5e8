/*
 * Lazily created singleton DuAdManager for the charging placement, which is read from
 * ChargingVersionService; loading and hand-out come from DuAdManager.
 */
package com.nl.ad;

import android.content.Context;

import com.lib.ch.ChargingVersionService;

/**
 * The DU ad of the charging pop-up.
 */
public final class ChargingDuAdManager extends DuAdManager {
    private static ChargingDuAdManager instance;

    private ChargingDuAdManager(Context context) {
        super(context);
    }

    /**
     * The first call's context builds the instance, and the base class keeps only its application
     * context.
     */
    public static ChargingDuAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChargingDuAdManager(context);
        }
        return instance;
    }

    @Override
    int getPlacementId() {
        return ChargingVersionService.getDuChargingPid(this.context);
    }
}
