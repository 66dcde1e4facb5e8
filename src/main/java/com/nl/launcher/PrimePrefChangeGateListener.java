/*
 * Change listener that lets a preference change through only for an unlocked feature or a user the
 * prime gate does not block. It logs the click, looks up the BillingManager of the hosting
 * activity, then asks ProFeatureUnlocker first and PrimeGate second.
 */
package com.nl.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.nl.ad.ProFeatureUnlocker;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeGate;
import com.nl.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;

final class PrimePrefChangeGateListener implements Preference.OnPreferenceChangeListener {
    final Context context;

    PrimePrefChangeGateListener(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        BillingManager billingManager = null;
        LauncherSetting.GAOnPreferenceClick(preference);
        String key = preference.getKey();
        // The context is matched against four activity types in turn; for any other type
        // billingManager stays null and is passed to blockNonPrime as null.
        if (this.context instanceof Launcher) {
            billingManager = ((Launcher) this.context).mBillingManager;
        } else if (this.context instanceof LauncherSetting) {
            billingManager = ((LauncherSetting) this.context).mBillingManager;
        } else if (this.context instanceof CommonSecurityAndPrivacyPrefActivity) {
            billingManager = ((CommonSecurityAndPrivacyPrefActivity) this.context).mBillingManager;
        } else if (this.context instanceof DrawerPrefActivity) {
            billingManager = ((DrawerPrefActivity) this.context).mBillingManager;
        }
        // An unlocked key skips the gate entirely and switches the row to pref_layout before
        // accepting the change.
        if (ProFeatureUnlocker.isFeatureUnlocked(this.context, key)) {
            preference.setLayoutResource(com.launcher.nl.R.layout.pref_layout);
            return true;
        }
        // The cast needs the context to be an Activity. Returning false rejects the new value, so
        // a blocked user keeps the old setting.
        return !PrimeGate.blockNonPrime((Activity) this.context, billingManager);
    }
}
