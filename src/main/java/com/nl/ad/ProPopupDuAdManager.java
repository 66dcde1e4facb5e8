package com.nl.ad;

import android.content.Context;

import com.lib.ch.ChargingVersionService;

/**
 * Keeps the DU native ad of the pro pop-up. A miss starts a load and returns null; a loaded holder
 * is handed out once.
 */
public final class ProPopupDuAdManager {
    private static ProPopupDuAdManager instance;
    private final Context context;
    private DuAdHolder adHolder;

    private ProPopupDuAdManager(Context context) {
        this.context = context;
    }

    public static ProPopupDuAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProPopupDuAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public DuAdHolder getAdHolder() {
        DuAdHolder holder = this.adHolder;
        if (holder != null && holder.nativeAd != null) {
            this.adHolder = null;
            return holder;
        }
        int pid = ChargingVersionService.getDuProPopupPid(this.context);
        // A load still running is left alone; a failed one is started again.
        if (pid > 0 && (holder == null || holder.failed)) {
            this.adHolder = new DuAdHolder(this.context, pid);
        }
        return null;
    }
}
