package com.nl.launcher;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One package change: worked out on the worker thread, then posted to the main thread for the
 * launcher. A removed package also leaves the database.
 */
final class PackageUpdatedTask implements Runnable {
    final LauncherModel model;
    final int op;
    final String packageName;
    ArrayList<ShortcutInfo> updated;
    ArrayList<Object> widgets;
    boolean loaded;

    PackageUpdatedTask(LauncherModel model, int op, String packageName) {
        this.model = model;
        this.op = op;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        // The first run is on the worker thread and does the database and loading work. It then
        // posts itself so the binding below runs through mHandler.
        if (!this.loaded) {
            if (this.op == LauncherModel.OP_REMOVE) {
                LauncherModel.deleteItemsOfPackages(this.model.mContext, Collections.singleton(this.packageName), true, true);
                // An empty list sends a removed package to bindComponentsRemoved with the last
                // argument true.
                this.updated = new ArrayList<>();
            } else {
                this.updated = this.model.loadApps(this.packageName);
            }
            this.widgets = this.model.loadWidgetsAndShortcuts();
            this.loaded = true;
            this.model.mHandler.post(this);
            return;
        }
        LauncherModel.Callbacks callbacks = LauncherModel.getCallbacks();
        if (callbacks == null) {
            // With no callbacks, any database deletion already done stays, and only the binding is
            // skipped.
            return;
        }
        // A package left with no launchable activity (removed or disabled) leaves the drawer.
        if (this.updated.isEmpty()) {
            callbacks.bindComponentsRemoved(new ArrayList<>(Collections.singletonList(this.packageName)),
                    new ArrayList<ShortcutInfo>(), this.op == LauncherModel.OP_REMOVE);
        } else {
            callbacks.bindAppsUpdated(this.updated);
        }
        callbacks.bindPackagesUpdated(this.widgets);
    }
}
