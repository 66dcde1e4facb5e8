/*
 * Shows or hides the launcher's status bar Wi-Fi icon whenever it receives a broadcast. It checks
 * the current Wi-Fi connection state from the connectivity service instead of reading the intent.
 */
package com.nl.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

final class WifiStateReceiver extends BroadcastReceiver {
    final Launcher launcher;

    WifiStateReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action's value is never checked, so any non-null action triggers a fresh check.
        if (intent != null && intent.getAction() != null) {
            try {
                // A missing NetworkInfo or view makes this throw, and the catch leaves the icon
                // unchanged.
                if (((ConnectivityManager) this.launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                    // statusBarWifiImage belongs to the launcher, so this receiver and the
                    // launcher share the same view.
                    this.launcher.statusBarWifiImage.setVisibility(View.VISIBLE);
                } else {
                    this.launcher.statusBarWifiImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
}
