// Stand-in for the session statistics service: writes each page event to the log.
package com.common.stats;

import android.content.Context;
import android.util.Log;

public class PageStats {
    public static void onResume(Context context) {
        Log.i("PageStats", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("PageStats", "pause " + context.getClass().getName());
    }

    public static void onKillProcess(Context context) {
        Log.i("PageStats", "kill process");
    }
}
