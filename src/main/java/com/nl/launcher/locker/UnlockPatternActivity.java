package com.nl.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.launcher.nl.R;

/**
 * The unlock screen: the saved unlock pattern must be entered again. A match ends it with
 * RESULT_OK, anything else asks again.
 */
public class UnlockPatternActivity extends Activity {
    static final String EXTRA_TITLE = "extra_title";
    static final String EXTRA_MESSAGE = "extra_message";
    EditText mPattern;
    TextView mMessage;

    /** A null title or message leaves the screen's own. */
    public static void startUnlockActivity(Activity activity, int requestCode, String title, String message) {
        // Started for a result, so the caller learns of a match through onActivityResult with
        // requestCode.
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_pattern);
        mPattern = (EditText) findViewById(R.id.unlock_pattern_input);
        mMessage = (TextView) findViewById(R.id.unlock_pattern_message);
        // A null passed by the caller arrives as a missing extra, so both keep the layout's text.
        if (getIntent().getStringExtra(EXTRA_TITLE) != null) {
            setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        if (getIntent().getStringExtra(EXTRA_MESSAGE) != null) {
            mMessage.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        }
        // Backing out leaves the result unset, which the caller receives as RESULT_CANCELED.
        findViewById(R.id.unlock_pattern_ok).setOnClickListener(new UnlockClickListener(this));
    }
}
