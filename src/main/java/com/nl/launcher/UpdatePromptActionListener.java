/*
 * Handles the update prompt's action button by opening the given link and closing the prompt.
 */
package com.nl.launcher;

import android.app.Activity;
import android.view.View;

import com.charging.util.PromptDialog;
import com.nl.launcher.util.AppUtil;

final class UpdatePromptActionListener implements View.OnClickListener {
    final Activity activity;
    final String targetLink;
    final PromptDialog dialog;

    UpdatePromptActionListener(Activity activity, String targetLink, PromptDialog dialog) {
        this.activity = activity;
        this.targetLink = targetLink;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // If no app can open the link, gotoGooglePlayByUrl drops the failure silently, and the
        // dialog is dismissed either way.
        AppUtil.gotoGooglePlayByUrl(this.activity, this.targetLink);
        this.dialog.dismiss();
    }
}
