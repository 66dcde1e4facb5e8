/*
 * Checks the typed unlock pattern against the saved one when OK is tapped. A match returns
 * RESULT_OK to the caller and finishes the activity; otherwise the input is cleared and the
 * wrong-pattern message is shown.
 */
package com.nl.launcher.locker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.launcher.nl.R;
import com.nl.launcher.setting.data.SettingData;

/**
 * Checks the entered pattern against the saved one.
 */
final class UnlockClickListener implements View.OnClickListener {
    final UnlockPatternActivity activity;

    UnlockClickListener(UnlockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals compares contents character by character, so the editable text can
        // match the stored String.
        if (TextUtils.equals(this.activity.mPattern.getText(), SettingData.getCommonChangeUnlockPattern(this.activity))) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            // The input is cleared so each retry starts empty.
            this.activity.mPattern.setText("");
            this.activity.mMessage.setText(R.string.unlock_pattern_wrong);
        }
    }
}
