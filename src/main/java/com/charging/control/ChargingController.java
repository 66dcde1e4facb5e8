/*
 * Tracks whether a charger is plugged in by listening to the system's power connected and
 * disconnected broadcasts while started. getInstance creates one shared instance. The started flag
 * lets start register and stop unregister at most once each. onReceive updates the package-visible
 * charging flag.
 */
package com.charging.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Follows the charger while the charging feature is on: start() listens for the power being
 * connected or disconnected, stop() stops listening.
 */
public final class ChargingController extends BroadcastReceiver {
    private static ChargingController instance;
    private final Context context;
    /**
     * This guard prevents a second registration, and it prevents unregistering a receiver that is
     * not registered, which throws IllegalArgumentException.
     */
    private boolean started;
    boolean charging;

    private ChargingController(Context context) {
        this.context = context;
    }

    public static ChargingController getInstance(Context context) {
        if (instance == null) {
            instance = new ChargingController(context);
        }
        return instance;
    }

    public void start() {
        if (!started) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            context.registerReceiver(this, filter);
            started = true;
        }
    }

    public void stop() {
        if (started) {
            context.unregisterReceiver(this);
            started = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A disconnect or any other action sets the flag false. The flag stays false until the
        // first broadcast that arrives after start.
        charging = Intent.ACTION_POWER_CONNECTED.equals(intent.getAction());
    }
}
