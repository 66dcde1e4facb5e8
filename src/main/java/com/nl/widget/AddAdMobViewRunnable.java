package com.nl.widget;

/**
 * Adds the AdMob banner to the ad container once the container's new margins are requested.
 */
final class AddAdMobViewRunnable implements Runnable {
    final ClearAdDialogActivity activity;

    AddAdMobViewRunnable(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A view can have only one parent, so this runs once per banner.
        activity.adContainer.addView(activity.adMobView);
    }
}
