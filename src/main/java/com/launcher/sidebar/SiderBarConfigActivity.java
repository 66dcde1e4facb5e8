/*
 * Shows the sidebar preferences from the pref_sidebar resource. start passes the night mode flag
 * as an intent extra, and onCreate switches to the device default theme when the flag is set.
 */
package com.launcher.sidebar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.launcher.nl.R;

/**
 * The sidebar settings, dark while night mode is on.
 */
public class SiderBarConfigActivity extends PreferenceActivity {
    static final String EXTRA_NIGHT_MODE = "extra_night_mode";

    public static void start(Context context, boolean nightMode) {
        context.startActivity(new Intent(context, SiderBarConfigActivity.class).putExtra(EXTRA_NIGHT_MODE, nightMode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra(EXTRA_NIGHT_MODE, false)) {
            // setTheme must come before super.onCreate, which builds the window with the theme
            // then in force; without the extra, the activity's own theme stays.
            setTheme(android.R.style.Theme_DeviceDefault);
        }
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_sidebar);
    }
}
