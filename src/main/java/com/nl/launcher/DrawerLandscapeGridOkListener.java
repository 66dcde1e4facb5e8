/*
 * Applies the landscape drawer grid chosen in the dialog. It copies the row and column pickers
 * into the settings activity's DeviceProfile, saves both through SettingData, shows them in the
 * grid size summary, and closes the dialog.
 */
package com.nl.launcher;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.setting.data.SettingData;

final class DrawerLandscapeGridOkListener implements View.OnClickListener {
    final Activity activity;
    final LauncherSetting setting;
    final NumberPicker columnsPicker;
    final MaterialDialog dialog;
    final NumberPicker rowsPicker;

    DrawerLandscapeGridOkListener(LauncherSetting launcherSetting, NumberPicker rowsPicker, NumberPicker columnsPicker, Activity activity, MaterialDialog materialDialog) {
        this.setting = launcherSetting;
        this.rowsPicker = rowsPicker;
        this.columnsPicker = columnsPicker;
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View v) {
        // The in-memory profile and the stored settings both get the same picker values, so they
        // match once OK is pressed.
        this.setting.mProfile.allAppsLandscapeGridNumRows = this.rowsPicker.getValue();
        this.setting.mProfile.allAppsLandscapeGridNumCols = this.columnsPicker.getValue();
        SettingData.setDrawerLandscapeGridRow(this.activity, this.rowsPicker.getValue());
        SettingData.setDrawerLandscapeGridColumn(this.activity, this.columnsPicker.getValue());
        // The summary lists rows first, then columns. For example, 5 rows and 4 columns read "5 x
        // 4".
        this.setting.pref_drawer_landscape_grid_size.setSummary(this.rowsPicker.getValue() + " x " + this.columnsPicker.getValue());
        this.dialog.dismiss();
    }
}
