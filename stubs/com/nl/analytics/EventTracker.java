// Stand-in for the analytics service: writes each event to the log.
package com.nl.analytics;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    public static void logEvent(Context context, String event, String value) {
        Log.i("EventTracker", event + "=" + value);
    }
}
