package com.nl.launcher;

import com.launcher.nl.R;

/**
 * The drawer settings: LauncherSetting's bindings over the drawer screen.
 */
public class DrawerPrefActivity extends LauncherSetting {
    @Override
    protected int getPreferencesResId() {
        // Only the preference resource differs from LauncherSetting.
        return R.xml.pref_drawer;
    }
}
