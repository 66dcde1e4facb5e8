package com.nl.launcher.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.SystemProperties;

public final class MiuiUtil {
    /** The MIUI major version ("V8" gives 8), or -1 off MIUI. */
    public static int getMiuiVersion() {
        String name = SystemProperties.get("ro.miui.ui.version.name", "");
        try {
            // Drops the leading letter; an empty or non-numeric name throws and gives -1.
            return Integer.parseInt(name.substring(1));
        } catch (Exception e) {
            return -1;
        }
    }

    /** MIUI keeps its own switch for floating windows in the app ops. */
    public static boolean checkFloatWindowPermission(Context context) {
        // Before API 19 there are no app ops, so the switch is taken as on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
