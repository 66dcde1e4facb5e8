/*
 * Meant to be posted from onResume. From Jelly Bean on it calls Launcher.hideNotificationBar; on
 * older releases it performs those same steps inline: full screen first, then the status-bar clone
 * when enabled.
 */
package com.nl.launcher;

import android.os.Build;

import com.nl.launcher.util.GestureActionUtil;

final class HideNotificationBarTask implements Runnable {
    final Launcher launcher;

    HideNotificationBarTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.launcher.hideNotificationBar();
        } else {
            GestureActionUtil.setFullScreen(this.launcher, true);
            if (this.launcher.isShowStatusBarClone) {
                this.launcher.setStatusBarCloneVisibility(true);
            }
        }
    }
}
