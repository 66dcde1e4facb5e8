/*
 * Closes the whole settings activity on a key event in the notices dialog, but only while
 * LauncherSetting.tempKey is set.
 */
package com.nl.launcher;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class NoticesDialogKeyListener implements DialogInterface.OnKeyListener {
    final LauncherSetting setting;

    NoticesDialogKeyListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (LauncherSetting.tempKey != null) {
            this.setting.finish();
        }
        // False leaves the key unconsumed, so the dialog still handles it; for example, Back still
        // dismisses it.
        return false;
    }
}
