package com.nl.ad;

import android.content.Context;

/**
 * Keeps the DU native ad of one dialog. A miss starts a load and returns null; a loaded holder is
 * handed out once.
 */
abstract class DuAdManager {
    final Context context;
    private DuAdHolder adHolder;

    DuAdManager(Context context) {
        // Only the application context is kept, so a long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /** The dialog's DU placement; 0 means none. */
    abstract int getPlacementId();

    public DuAdHolder getAdHolder() {
        DuAdHolder holder = this.adHolder;
        // Clearing the field hands the ad out once; the next call starts a fresh load.
        if (holder != null && holder.nativeAd != null) {
            this.adHolder = null;
            return holder;
        }
        // A pid of 0 or less never loads, so every call then returns null.
        int pid = getPlacementId();
        // A load still running is left alone; a failed one is started again.
        if (pid > 0 && (holder == null || holder.failed)) {
            this.adHolder = new DuAdHolder(this.context, pid);
        }
        return null;
    }
}
