/*
 * Keeps two drawer settings in step with the pages-as-cards checkbox when it is clicked. Checked
 * sets the transition animation to "Circle" and the label color to black; unchecked sets "Zoom"
 * and white. A preference that is null is skipped. It returns false.
 */
package com.nl.launcher;

import android.preference.Preference;

final class DrawerPagesAsCardsClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DrawerPagesAsCardsClickListener(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        if (this.setting.pref_drawer_transition_animation != null) {
            this.setting.pref_drawer_transition_animation.setValue(this.setting.pref_drawer_show_pages_as_cards.isChecked() ? "Circle" : "Zoom");
        }
        if (this.setting.pref_drawer_icon_label_color != null) {
            this.setting.pref_drawer_icon_label_color.setColor(this.setting.pref_drawer_show_pages_as_cards.isChecked() ? this.setting.getResources().getColor(android.R.color.black) : this.setting.getResources().getColor(android.R.color.white));
        }
        return false;
    }
}
