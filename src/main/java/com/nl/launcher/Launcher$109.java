package com.nl.launcher;

import com.b.a.ac;
import com.nl.ad.AdShortcutInfo;

import org.json.JSONObject;

/**
 * Loads the ad icon from iconUrl; the shortcut is added from Launcher$109$1 once the bitmap
 * arrives.
 */
final class Launcher$109 implements Runnable {
    final Launcher launcher;
    final String iconUrl;
    final AdShortcutInfo adInfo;
    final JSONObject json;

    Launcher$109(Launcher launcher, String iconUrl, AdShortcutInfo adShortcutInfo, JSONObject json) {
        this.launcher = launcher;
        this.iconUrl = iconUrl;
        this.adInfo = adShortcutInfo;
        this.json = json;
    }

    @Override
    public final void run() {
        // The callback gets this object so it can read adInfo, json and the launcher.
        ac.a(this.launcher.getApplicationContext()).a(this.iconUrl).a(new Launcher$109$1(this));
    }
}
