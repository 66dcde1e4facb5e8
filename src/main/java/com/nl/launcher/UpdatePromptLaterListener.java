/*
 * Handles the update prompt's "later" button by counting the refusal and closing the prompt.
 */
package com.nl.launcher;

import android.view.View;

import com.charging.util.PromptDialog;

final class UpdatePromptLaterListener implements View.OnClickListener {
    final PromptDialog dialog;

    UpdatePromptLaterListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The count is static on Launcher, so it is shared by every launcher instance in the
        // process.
        Launcher.laterCount = Launcher.laterCount + 1;
        this.dialog.dismiss();
    }
}
