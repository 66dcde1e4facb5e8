package com.nl.widget;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;

/**
 * The AerServ banner: the dialog's task went to the back while the banner loads; once it has
 * loaded, the task comes to the front again.
 */
final class AerServAdListener implements AerServEventListener {
    final ClearAdDialogActivity activity;

    AerServAdListener(ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAerServEvent(AerServEvent event) {
        // Every other event is ignored, so the task stays in the back until a load succeeds.
        if (event == AerServEvent.AD_LOADED) {
            ClearAdDialogActivity.moveAdTaskToFront(activity);
        }
    }
}
