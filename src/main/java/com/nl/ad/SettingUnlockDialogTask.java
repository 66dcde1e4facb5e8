/*
 * Shows the premium dialog on the application context for ProFeatureUnlocker.settingPlace, read
 * when the task runs rather than when it was posted.
 */
package com.nl.ad;

import com.nl.launcher.LauncherApplication;
import com.nl.launcher.util.AppUtil;

final class SettingUnlockDialogTask implements Runnable {
    final ProFeatureUnlocker manager;

    SettingUnlockDialogTask(ProFeatureUnlocker proFeatureUnlocker) {
        this.manager = proFeatureUnlocker;
    }

    @Override
    public final void run() {
        AppUtil.showPremiumDialog(LauncherApplication.getContext(), this.manager.settingPlace);
    }
}
