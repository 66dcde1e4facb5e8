/*
 * Does the reverse of the pages-as-cards click handling. Choosing "Circle" as the drawer
 * transition checks pages-as-cards and sets the label color to black; any other value unchecks it
 * and sets white. Null preferences are skipped, and returning true keeps the new value.
 */
package com.nl.launcher;

import android.preference.Preference;
import android.text.TextUtils;

final class DrawerTransitionAnimationChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting setting;

    DrawerTransitionAnimationChangeListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        LauncherSetting.GAOnPreferenceChange(preference, newValue);
        // TextUtils.equals handles null, so a null value counts as not "Circle".
        boolean isCircle = TextUtils.equals((CharSequence) newValue, "Circle");
        if (this.setting.pref_drawer_show_pages_as_cards != null) {
            this.setting.pref_drawer_show_pages_as_cards.setChecked(isCircle);
        }
        if (this.setting.pref_drawer_icon_label_color != null) {
            this.setting.pref_drawer_icon_label_color.setColor(isCircle ? this.setting.getResources().getColor(android.R.color.black) : this.setting.getResources().getColor(android.R.color.white));
        }
        return true;
    }
}
