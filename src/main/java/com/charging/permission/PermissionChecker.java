package com.charging.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PermissionChecker {
    /** Whether the app may draw over other apps; granted by the manifest before Android 6. */
    public static boolean canDrawOverlays(Context context) {
        // Settings.canDrawOverlays exists only from API 23, so the version check must come first.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
