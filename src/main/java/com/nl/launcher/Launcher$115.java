package com.nl.launcher;

import android.view.View;

import com.charging.util.PromptDialog;

final class Launcher$115 implements View.OnClickListener {
    final PromptDialog dialog;

    Launcher$115(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Counts "later" taps in a static field, so the count is shared by all launcher instances.
        Launcher.laterCount = Launcher.laterCount + 1;
        this.dialog.dismiss();
    }
}
