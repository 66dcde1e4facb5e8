package com.nl.launcher;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for code that has none of its own.
 */
public class LauncherApplication extends Application {
    private static Context context;

    /**
     * Null until onCreate below has run; callers that run earlier get null.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
