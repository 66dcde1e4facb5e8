// Stand-in for the charging module's analytics: writes each event to the log.
package com.charging.util;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    public static void logEvent(Context context, String event) {
        Log.i("EventLogger", event);
    }

    public static void logEvent(Context context, String event, String value) {
        Log.i("EventLogger", event + "=" + value);
    }

    public static void logEventWithValue(Context context, String event, String value) {
        logEvent(context, event, value);
    }
}
