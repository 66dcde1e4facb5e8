/*
 * Click handler that calls hideOverlay on the AdOverlay it was built with whenever its close
 * button is tapped.
 */
package com.melbefen;

import android.view.View;

/**
 * The close button hides the overlay.
 */
final class OverlayCloseListener implements View.OnClickListener {
    final AdOverlay overlay;

    OverlayCloseListener(AdOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        overlay.hideOverlay();
    }
}
