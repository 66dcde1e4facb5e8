package com.nl.launcher.setting;

import android.content.Context;
import android.view.WindowManager;

/**
 * The same colour layer in a toast window, for systems that block overlay windows.
 */
public final class ColorViewToast extends ColorViewManager {
    /**
     * Separate from the parent's sInstance, so each window type holds its own layer.
     */
    private static ColorViewToast sInstance;

    private ColorViewToast(Context context) {
        super(context, WindowManager.LayoutParams.TYPE_TOAST);
    }

    public static ColorViewToast getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ColorViewToast(context);
        }
        return sInstance;
    }
}
