package com.melbefen;

import android.view.View;

/**
 * A tap on the overlay outside its card hides the overlay.
 */
final class OverlayRootClickListener implements View.OnClickListener {
    final AdOverlay overlay;

    OverlayRootClickListener(AdOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // This hides through the same call as the close button, so both stay in step.
        overlay.hideOverlay();
    }
}
