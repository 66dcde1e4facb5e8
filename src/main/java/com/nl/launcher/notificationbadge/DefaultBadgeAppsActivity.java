/*
 * Lets the user pick the apps that show badges, through ChoseAppsActivity. The current choice is
 * read from SettingData to start with, and the chosen apps are saved back before the screen
 * closes.
 */
package com.nl.launcher.notificationbadge;

import android.content.Context;
import android.content.Intent;

import com.launcher.nl.R;
import com.nl.launcher.ChoseAppsActivity;
import com.nl.launcher.setting.data.SettingData;

/**
 * Picks the apps that show notification badges by default, kept through SettingData.
 */
public class DefaultBadgeAppsActivity extends ChoseAppsActivity {
    public static void startActivity(Context context) {
        // The title is passed as an extra for the base activity.
        context.startActivity(new Intent(context, DefaultBadgeAppsActivity.class)
                .putExtra(EXTRA_TITLE, context.getString(R.string.default_badge_apps_title)));
    }

    @Override
    protected String getSelectedApps() {
        // The selection starts from the stored value, in the same string form that onAppsChosen
        // saves.
        return SettingData.getShowBadgeApps(this);
    }

    @Override
    protected void onAppsChosen(String selectedApps) {
        SettingData.setShowBadgeApps(this, selectedApps);
        // Saving happens before finish, so the value is stored before the screen closes.
        finish();
    }
}
