/*
 * Runs when the star bounce ends: it closes the rating dialog if it is still showing, opens the
 * app's own store page, records that the user rated, and leaves a marker file under the base path.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.preference.PreferenceManager;

import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.util.AppUtil;
import com.nl.launcher.util.FileUtil;

import java.io.File;
import java.io.IOException;

final class RateStarsAnimationEndListener extends AnimatorListenerAdapter {
    final Context context;
    final MaterialDialog dialog;

    RateStarsAnimationEndListener(MaterialDialog materialDialog, Context context) {
        this.dialog = materialDialog;
        this.context = context;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The null and isShowing checks keep dismiss from being called on a dialog that is absent
        // or already closed.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        AppUtil.gotoGooglePlay(this.context, this.context.getPackageName());
        // key_already_rate is set to true after the store page is requested.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("key_already_rate", true).apply();
        File file = new File(FileUtil.getBasePath() + "/.rate/");
        // The file is created only when missing; an IOException is printed and otherwise ignored,
        // leaving the preference flag as the record.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
