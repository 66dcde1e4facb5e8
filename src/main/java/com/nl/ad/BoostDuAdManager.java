package com.nl.ad;

import android.content.Context;

import com.lib.ch.ChargingVersionService;

/**
 * Keeps the DU native ad of the boost result dialog. A miss starts a load and returns null; a
 * loaded holder is handed out once.
 */
public final class BoostDuAdManager {
    private static BoostDuAdManager instance;
    private final Context context;
    private DuAdHolder adHolder;

    private BoostDuAdManager(Context context) {
        this.context = context;
    }

    public static BoostDuAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BoostDuAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public DuAdHolder getAdHolder() {
        DuAdHolder holder = this.adHolder;
        if (holder != null && holder.nativeAd != null) {
            this.adHolder = null;
            return holder;
        }
        int pid = ChargingVersionService.getDuBoostPid(this.context);
        // A load still running is left alone; a failed one is started again.
        if (pid > 0 && (holder == null || holder.failed)) {
            this.adHolder = new DuAdHolder(this.context, pid);
        }
        return null;
    }
}
