/*
 * Lazily created singleton DuAdManager for the pro pop-up placement, which is read from
 * ChargingVersionService; loading and hand-out come from DuAdManager.
 */
package com.nl.ad;

import android.content.Context;

import com.lib.ch.ChargingVersionService;

/**
 * The DU ad of the pro pop-up.
 */
public final class ProPopupDuAdManager extends DuAdManager {
    private static ProPopupDuAdManager instance;

    private ProPopupDuAdManager(Context context) {
        super(context);
    }

    /**
     * The first call's context builds the instance, and the base class keeps only its application
     * context.
     */
    public static ProPopupDuAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProPopupDuAdManager(context);
        }
        return instance;
    }

    @Override
    int getPlacementId() {
        return ChargingVersionService.getDuProPopupPid(this.context);
    }
}
