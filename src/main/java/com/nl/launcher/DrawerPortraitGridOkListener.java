/*
 * Applies the portrait drawer grid chosen in the dialog. It writes the row and column pickers into
 * the settings activity's DeviceProfile, saves both through SettingData, updates the grid size
 * summary, and dismisses the dialog.
 */
package com.nl.launcher;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.setting.data.SettingData;

final class DrawerPortraitGridOkListener implements View.OnClickListener {
    final Activity activity;
    final LauncherSetting setting;
    final NumberPicker columnsPicker;
    final MaterialDialog dialog;
    final NumberPicker rowsPicker;

    DrawerPortraitGridOkListener(LauncherSetting launcherSetting, NumberPicker rowsPicker, NumberPicker columnsPicker, Activity activity, MaterialDialog materialDialog) {
        this.setting = launcherSetting;
        this.rowsPicker = rowsPicker;
        this.columnsPicker = columnsPicker;
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View v) {
        // The profile fields and the saved values come from the same pickers, so they stay equal
        // after OK.
        this.setting.mProfile.allAppsPortraitGridNumRows = this.rowsPicker.getValue();
        this.setting.mProfile.allAppsPortraitGridNumCols = this.columnsPicker.getValue();
        SettingData.setDrawerGridRow(this.activity, this.rowsPicker.getValue());
        SettingData.setDrawerGridColumn(this.activity, this.columnsPicker.getValue());
        // The summary shows rows, then columns. For example, 6 rows and 5 columns read "6 x 5".
        this.setting.pref_drawer_grid_size.setSummary(this.rowsPicker.getValue() + " x " + this.columnsPicker.getValue());
        this.dialog.dismiss();
    }
}
