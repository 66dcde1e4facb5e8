/*
 * Asks the launcher to refresh its search bar clock on each received broadcast, but only for two
 * search bar background styles.
 */
package com.nl.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nl.launcher.setting.data.SettingData;

final class TimeTickReceiver extends BroadcastReceiver {
    final Launcher launcher;

    TimeTickReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Values 3 and 4 are the only styles that get the update; any other value ignores the
        // broadcast.
        if (SettingData.getSearchBarBg(LauncherApplication.getContext()) == 3 || SettingData.getSearchBarBg(LauncherApplication.getContext()) == 4) {
            this.launcher.updateSearchTime();
        }
    }
}
