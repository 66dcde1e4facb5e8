package com.nl.notificationtoolbar;

import android.app.Activity;

/**
 * Every entry in the default list, the last included, ends with ';'.
 */
public class NotificationToolbarMoreActivity extends Activity {
    /** The toolbar's buttons when none were chosen, ";"-separated. */
    public static final String DEFAULT_TOOLBAR_MORE = "wifi;sound;flashlight;boost;";
}
