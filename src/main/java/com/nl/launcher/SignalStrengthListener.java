/*
 * Phone state listener that turns each GSM signal update into one of the status bar's signal
 * icons. It stores the chosen drawable in launcher.phoneLevel and shows it on statusBarPhoneImage.
 */
package com.nl.launcher;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.launcher.nl.R;

final class SignalStrengthListener extends PhoneStateListener {
    final Launcher launcher;

    SignalStrengthListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // Convert the GSM ASU value to dBm
        int dbm = (signalStrength.getGsmSignalStrength() * 2) - 113;
        // Buckets by dBm. ASU 15 gives 15*2-113 = -83, above -84, so four bars; ASU 10 gives -93,
        // three bars; ASU 7 gives -99, two bars; ASU 5 gives -103, one bar.
        if (dbm > -84) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_4;
        } else if (dbm <= -84 && dbm > -95) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_3;
        } else if (dbm <= -95 && dbm > -102) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_2;
        } else if (dbm <= -102) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_1;
        }
        // The operator name is fetched from TelephonyManager again on every update.
        String operatorName = ((TelephonyManager) this.launcher.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        // No operator name, a computed 0 dBm, or an unknown strength (ASU 99) overrides the bucket
        // with the no-signal icon.
        if (operatorName == null || operatorName.length() == 0 || dbm == 0 || signalStrength.getGsmSignalStrength() == 99) {
            // ASU 99 computes to 85 dBm and first lands in the four-bar bucket, which this branch
            // then replaces with the no-signal icon.
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_0;
        }
        this.launcher.statusBarPhoneImage.setImageResource(this.launcher.phoneLevel);
    }
}
