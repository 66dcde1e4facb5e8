/*
 * Click handler for the prime icon in settings: prime users get a toast and others are sent to
 * PrimeFeaturesPrefActivity. The click is then logged under the Prime category with a label chosen
 * by the same isCharge flag.
 */
package com.nl.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nl.analytics.EventTracker;

final class SettingPrimeIconClickListener implements View.OnClickListener {
    final LauncherSetting setting;

    SettingPrimeIconClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final void onClick(View view) {
        if (this.setting.isCharge) {
            Toast.makeText(this.setting, com.launcher.nl.R.string.prime_user, Toast.LENGTH_SHORT).show();
        } else {
            this.setting.startActivity(new Intent(this.setting, PrimeFeaturesPrefActivity.class));
        }
        // isCharge is read again here, so the logged label matches the branch taken above as long
        // as the flag has not changed in between.
        if (this.setting.isCharge) {
            EventTracker.logEvent(this.setting.getApplicationContext(), "Prime", "primeUser_clickSettingTopRightPrimeIcon");
        } else {
            EventTracker.logEvent(this.setting.getApplicationContext(), "Prime", "notPrimeUser_clickSettingTopRightPrimeIcon");
        }
    }
}
