/*
 * Builds the chooser's result when done is pressed. It walks mApps by index, asks mList whether
 * that position is checked, appends each checked app followed by ';', and passes the string to
 * onAppsChosen.
 */
package com.nl.launcher;

import android.view.View;

/**
 * The done button of the app chooser: collects the checked apps.
 */
final class ChoseAppsDoneListener implements View.OnClickListener {
    final ChoseAppsActivity activity;

    ChoseAppsDoneListener(ChoseAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder selectedApps = new StringBuilder();
        for (int i = 0; i < this.activity.mApps.size(); i++) {
            if (this.activity.mList.isItemChecked(i)) {
                selectedApps.append(this.activity.mApps.get(i)).append(';');
            }
        }
        this.activity.onAppsChosen(selectedApps.toString());
    }
}
