package com.nl.launcher.util;

import android.app.Activity;
import android.view.WindowManager;

public final class GestureActionUtil {
    /** Hides (true) or shows (false) the system status bar over the activity. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            // Changes only this window's flags; other activities keep their own status bar state.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
