package com.nl.launcher.setting.pref;

import com.launcher.nl.R;
import com.nl.launcher.LauncherSetting;

/**
 * The security and privacy settings: LauncherSetting's bindings over the security screen.
 */
public class CommonSecurityAndPrivacyPrefActivity extends LauncherSetting {
    @Override
    protected int getPreferencesResId() {
        // Only the preference layout differs from LauncherSetting.
        return R.xml.pref_security;
    }
}
