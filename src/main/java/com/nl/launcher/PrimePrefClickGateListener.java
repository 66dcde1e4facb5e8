/*
 * Click listener that puts an existing click listener behind the same unlock-or-prime check as the
 * change gate. The wrapped listener runs only when the check passes, and this listener's own
 * return value reports whether the click was allowed.
 */
package com.nl.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.nl.ad.ProFeatureUnlocker;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeGate;
import com.nl.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;

final class PrimePrefClickGateListener implements Preference.OnPreferenceClickListener {
    final Context context;
    /**
     * May be null; then an allowed click does nothing beyond returning true.
     */
    final Preference.OnPreferenceClickListener oldListener;

    PrimePrefClickGateListener(Context ctx, Preference.OnPreferenceClickListener onPreferenceClickListener) {
        this.context = ctx;
        this.oldListener = onPreferenceClickListener;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        BillingManager billingManager = null;
        LauncherSetting.GAOnPreferenceClick(preference);
        String key = preference.getKey();
        if (this.context instanceof Launcher) {
            billingManager = ((Launcher) this.context).mBillingManager;
        } else if (this.context instanceof LauncherSetting) {
            billingManager = ((LauncherSetting) this.context).mBillingManager;
        } else if (this.context instanceof CommonSecurityAndPrivacyPrefActivity) {
            billingManager = ((CommonSecurityAndPrivacyPrefActivity) this.context).mBillingManager;
        } else if (this.context instanceof DrawerPrefActivity) {
            billingManager = ((DrawerPrefActivity) this.context).mBillingManager;
        }
        // Short-circuit order: if the key is unlocked, blockNonPrime is never called. For a locked
        // key the click goes ahead only when blockNonPrime returns false.
        if (ProFeatureUnlocker.isFeatureUnlocked(this.context, key) || !PrimeGate.blockNonPrime((Activity) this.context, billingManager)) {
            if (this.oldListener != null) {
                // The wrapped listener's return value is ignored; an allowed click always reports
                // true.
                this.oldListener.onPreferenceClick(preference);
            }
            return true;
        }
        return false;
    }
}
