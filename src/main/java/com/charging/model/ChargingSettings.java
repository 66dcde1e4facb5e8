package com.charging.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The charging feature's switch, kept under the key of the settings screen's charging entry.
 */
public final class ChargingSettings {
    public static final String KEY_ENABLED = "pref_charging_enable";

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once.
     */
    public static void setEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
