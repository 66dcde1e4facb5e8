/*
 * Handles the broadcast for eye protection. When both eye protection and its timing setting are
 * on, it adds a view through one of two helpers held by the launcher, chosen by Build.BRAND, the
 * MiuiUtil version and Utilities.ATLEAST_NOUGAT_MR1. If the needed permission check fails, it
 * turns eye protection off and returns before setEyeProtectionAlarm.
 */
package com.nl.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.charging.permission.PermissionChecker;
import com.nl.launcher.setting.ColorViewManager;
import com.nl.launcher.setting.ColorViewToast;
import com.nl.launcher.setting.data.SettingData;
import com.nl.launcher.util.MiuiUtil;

final class EyeProtectionReceiver extends BroadcastReceiver {
    final Launcher launcher;

    EyeProtectionReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean eyeProtection = SettingData.getEyeProtection(context);
        boolean timed = SettingData.getProtectionTimeing(context);
        if (eyeProtection && timed) {
            // On that brand with MiuiUtil version 8 and ATLEAST_NOUGAT_MR1 false, ColorViewToast
            // is used and mManager is cleared, so the launcher holds only one helper at a time.
            if (TextUtils.equals("Xiaomi", Build.BRAND) && MiuiUtil.getMiuiVersion() == 8 && !Utilities.ATLEAST_NOUGAT_MR1) {
                if (this.launcher.mEyeViewToast == null) {
                    this.launcher.mEyeViewToast = ColorViewToast.getInstance(context);
                }
                this.launcher.mManager = null;
                this.launcher.mEyeViewToast.addView();
            } else if (!TextUtils.equals("Xiaomi", Build.BRAND) || ((MiuiUtil.getMiuiVersion() <= 8 && !Utilities.ATLEAST_NOUGAT_MR1) || MiuiUtil.checkFloatWindowPermission(context))) {
                // On the ColorViewManager path, once ATLEAST_NOUGAT_MR1 is true, canDrawOverlays
                // must pass too; otherwise eye protection is switched off.
                if (!Utilities.ATLEAST_NOUGAT_MR1 || PermissionChecker.canDrawOverlays(context)) {
                    if (this.launcher.mManager == null) {
                        this.launcher.mManager = ColorViewManager.getInstance(context);
                    }
                    this.launcher.mEyeViewToast = null;
                    this.launcher.mManager.addView();
                } else {
                    SettingData.setEyeProtection(context, false);
                    return;
                }
            } else {
                SettingData.setEyeProtection(context, false);
                return;
            }
        }
        // This line is also reached when either setting is off, so the alarm is set again even
        // though no view is added.
        this.launcher.setEyeProtectionAlarm(this.launcher);
    }
}
