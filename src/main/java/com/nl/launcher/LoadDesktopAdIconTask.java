package com.nl.launcher;

import com.nl.ad.AdShortcutInfo;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * Loads the ad icon from iconUrl; the shortcut is added from DesktopAdIconTarget once the bitmap
 * arrives.
 */
final class LoadDesktopAdIconTask implements Runnable {
    final Launcher launcher;
    final String iconUrl;
    final AdShortcutInfo adInfo;
    final JSONObject json;

    LoadDesktopAdIconTask(Launcher launcher, String iconUrl, AdShortcutInfo adShortcutInfo, JSONObject json) {
        this.launcher = launcher;
        this.iconUrl = iconUrl;
        this.adInfo = adShortcutInfo;
        this.json = json;
    }

    @Override
    public final void run() {
        // The callback gets this object so it can read adInfo, json and the launcher. Picasso
        // holds its targets weakly, so the launcher keeps this one.
        this.launcher.mDesktopAdIconTarget = new DesktopAdIconTarget(this);
        // Each run replaces the stored target, so the launcher no longer holds the target from an
        // earlier load, and only the latest load keeps a strong reference to its callback.
        Picasso.with(this.launcher.getApplicationContext()).load(this.iconUrl).into(this.launcher.mDesktopAdIconTarget);
    }
}
