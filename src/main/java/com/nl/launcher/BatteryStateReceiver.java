/*
 * Battery broadcast receiver for a Launcher: each intent's level and charging state are copied
 * into the launcher's fields, then updateBatteryStatus is called to act on them.
 */
package com.nl.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryStateReceiver extends BroadcastReceiver {
    final Launcher launcher;

    BatteryStateReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing level extra reads as 0, and the value is stored as sent, with no scaling.
        this.launcher.levelBattery = intent.getIntExtra("level", 0);
        // Every status other than charging, including a missing one, counts as not charging.
        switch (intent.getIntExtra("status", 0)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                this.launcher.isCharging = true;
                break;
            default:
                this.launcher.isCharging = false;
                break;
        }
        this.launcher.updateBatteryStatus();
    }
}
