package com.charging.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.launcher.nl.R;

/**
 * A prompt with a message, an action button and a "later" button; the caller gives both their
 * listeners.
 */
public class PromptDialog extends Dialog {
    public PromptDialog(Context context, CharSequence message) {
        super(context);
        // This must precede setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prompt_dialog);
        ((TextView) findViewById(R.id.prompt_message)).setText(message);
    }

    /**
     * A click does not dismiss the dialog by itself; the listener has to.
     */
    public void setActionListener(View.OnClickListener listener) {
        findViewById(R.id.prompt_action).setOnClickListener(listener);
    }

    public void setLaterListener(View.OnClickListener listener) {
        findViewById(R.id.prompt_later).setOnClickListener(listener);
    }
}
