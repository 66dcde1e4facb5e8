/*
 * Runs as a started service that shows or removes the launcher's ongoing notification toolbar,
 * depending on the operation extra of each start intent. Intents with another action, or an
 * operation other than 100 or 101, are ignored.
 */
package com.nl.launcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.launcher.nl.R;

/**
 * The launcher's background service. ACTION_NOTIFICATION_TOOLBAR with operation 100 shows the
 * notification toolbar, with 101 removes it.
 */
public class LauncherService extends Service {
    public static final String ACTION_NOTIFICATION_TOOLBAR = "com.nl.launcher.ACTION_NOTIFICATION_TOOLBAR";
    public static final String EXTRA_OPERATION = "extra_tools_notify_operation";
    static final int NOTIFICATION_TOOLBAR_ID = 1;
    /**
     * From Android O on, the notification is posted on this channel, which is created at low
     * importance.
     */
    static final String CHANNEL_TOOLBAR = "notification_toolbar";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NOTIFICATION_TOOLBAR.equals(intent.getAction())) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int operation = intent.getIntExtra(EXTRA_OPERATION, 0);
            if (operation == 100) {
                Notification.Builder builder;
                // Android O and later require a channel for every notification, so the channel is
                // created before the builder that names it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_TOOLBAR, getString(R.string.notification_toolbar_title), NotificationManager.IMPORTANCE_LOW));
                    builder = new Notification.Builder(this, CHANNEL_TOOLBAR);
                } else {
                    builder = new Notification.Builder(this);
                }
                // The fixed id means a second show replaces the first, and operation 101 cancels
                // that same notification; setOngoing keeps the user from swiping it away.
                manager.notify(NOTIFICATION_TOOLBAR_ID, builder.setSmallIcon(R.drawable.notification_toolbar_icon)
                        .setContentTitle(getString(R.string.notification_toolbar_title)).setOngoing(true).build());
            } else if (operation == 101) {
                manager.cancel(NOTIFICATION_TOOLBAR_ID);
            }
        }
        // Each request is handled once, so the system need not restart the service after killing
        // it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is used only through start intents.
        return null;
    }
}
