/*
 * Builds a title-less dialog from the material_dialog layout and fills it part by part. Each
 * setter looks up its view in that layout, fills it and makes it visible, so any part never set
 * keeps the visibility the layout gives it. setContentView must run in the constructor before any
 * setter, or findViewById finds nothing.
 */
package com.nl.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.launcher.nl.R;

/**
 * The launcher's dialog: a title, a message or a view of its own, and up to two buttons. A button
 * given no listener closes the dialog.
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {
    public MaterialDialog(Context context) {
        super(context);
        // Android requires window features to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.material_dialog);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView view = (TextView) findViewById(R.id.md_title);
        view.setText(title);
        view.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        TextView view = (TextView) findViewById(R.id.md_message);
        view.setText(message);
        view.setVisibility(View.VISIBLE);
    }

    public void setView(View view) {
        FrameLayout frame = (FrameLayout) findViewById(R.id.md_custom);
        // Clearing the frame first means a second call replaces the custom view instead of
        // stacking on it.
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setButton(R.id.md_positive, text, listener);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(R.id.md_negative, text, listener);
    }

    private void setButton(int id, CharSequence text, View.OnClickListener listener) {
        Button button = (Button) findViewById(id);
        button.setText(text);
        // A given listener replaces the dismissal, so that listener must close the dialog itself
        // if it should close.
        button.setOnClickListener(listener != null ? listener : this);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only buttons that fell back to this dialog as their listener reach here.
        dismiss();
    }
}
