/*
 * Records unlocked pro features in the "pro_feature" SharedPreferences and schedules the premium
 * dialog. isFeatureUnlocked reads one feature's flag. tryUnlock advances a two-step unlock of the
 * key stored under "saving_unlock_key" within a 20 minute window. scheduleDialog cancels any
 * queued dialog task and posts SettingUnlockDialogTask or PendingUnlockDialogTask. Those tasks
 * read settingPlace or pendingPlace back from this singleton when they run.
 */
package com.nl.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nl.launcher.LauncherModel;

@SuppressLint({"ApplySharedPref"})
public class ProFeatureUnlocker {
    private static ProFeatureUnlocker instance;
    public static final String TAG = ProFeatureUnlocker.class.getName();
    private Handler mainHandler;
    private Runnable pendingDialogTask = new PendingUnlockDialogTask(this);
    String pendingPlace = "";
    String settingPlace = "";
    private Runnable settingDialogTask = new SettingUnlockDialogTask(this);
    private Handler workerHandler = new Handler(LauncherModel.getWorkerLooper());

    private ProFeatureUnlocker() {
        // Bound to the looper of whichever thread first calls getInstance.
        this.mainHandler = new Handler(Looper.myLooper());
    }

    public static ProFeatureUnlocker getInstance() {
        if (instance == null) {
            instance = new ProFeatureUnlocker();
        }
        return instance;
    }

    public static boolean isFeatureUnlocked(Context context, String str) {
        // Features never unlocked read as false.
        boolean z = context.getSharedPreferences("pro_feature", 0).getBoolean(str, false);
        new StringBuilder("判断是否已解锁功能:").append(str).append(" ").append(z);
        return z;
    }

    // A pending unlock expires 20 minutes after "unlock_time"; the first call only flags it, the second completes it
    public static boolean tryUnlock(Context context, String str) {
        boolean z = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("pro_feature", 0);
        // A missing unlock_time reads as -1, making the difference exceed 1,200,000 ms. The
        // pending unlock is then cleared and false returned.
        if (System.currentTimeMillis() - sharedPreferences.getLong("unlock_time", -1) > 1200000) {
            sharedPreferences.edit().putString("saving_unlock_key", "").putBoolean("lock_app", z).commit();
        } else {
            String string = sharedPreferences.getString("saving_unlock_key", "");
            // The flag set true is the saved key, not str, which only travels in the broadcast
            // extra. Nothing happens when no key is saved or that key is already unlocked.
            if (!TextUtils.isEmpty(string) && !sharedPreferences.getBoolean(string, z)) {
                if (sharedPreferences.getBoolean("lock_app", z)) {
                    context.getSharedPreferences("pro_feature", 0).edit().putBoolean(string, true).putString("saving_unlock_key", "").putBoolean("lock_app", z).commit();
                    z = true;
                } else {
                    sharedPreferences.edit().putBoolean("lock_app", true).commit();
                    Intent intent = new Intent("com.nl.launcher.UNLOCK_SUC_INTENT");
                    intent.putExtra("extra_unlock_pkg", str);
                    context.sendBroadcast(intent);
                }
            }
        }
        return z;
    }

    public final void scheduleDialog(String str) {
        // Cancelling both tasks first means only the latest request shows a dialog.
        this.mainHandler.removeCallbacks(this.settingDialogTask);
        this.workerHandler.removeCallbacks(this.pendingDialogTask);
        if (TextUtils.equals(str, "setting")) {
            this.settingPlace = str;
            // The "setting" place runs on the main handler after 500 ms. Any other place runs on
            // the worker looper after 100 ms.
            this.mainHandler.postDelayed(this.settingDialogTask, 500);
            return;
        }
        this.pendingPlace = str;
        this.workerHandler.postDelayed(this.pendingDialogTask, 100);
    }
}
