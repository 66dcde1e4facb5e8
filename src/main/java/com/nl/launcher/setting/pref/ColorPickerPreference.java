package com.nl.launcher.setting.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A colour setting, kept as an int under its key and shown as "#AARRGGBB".
 */
public class ColorPickerPreference extends Preference {
    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        persistInt(color);
        // %08X keeps all four bytes: 0xFF00FF00 shows as #FF00FF00.
        setSummary(String.format("#%08X", color));
    }
}
