package com.nl.launcher;

import java.util.ArrayList;

/**
 * Loads on the worker thread, then posts itself to the main thread to bind what it loaded. Apps
 * that fail to load are bound as a failure.
 */
final class LoaderTask implements Runnable {
    final LauncherModel model;
    final ArrayList<ItemInfo> items = new ArrayList<>();
    final ArrayList<FolderInfo> drawerFolders = new ArrayList<>();
    ArrayList<ShortcutInfo> apps;
    ArrayList<Object> widgets;
    boolean loaded;

    LoaderTask(LauncherModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        // The same object runs twice. The first run is on the worker thread with loaded false. It
        // then posts itself to mHandler, and the second run binds.
        if (!this.loaded) {
            this.model.loadWorkspace(this.items, this.drawerFolders);
            try {
                this.apps = this.model.loadApps(null);
            } catch (RuntimeException e) {
                // A failed app load leaves apps null, and the bind pass turns that into
                // bindAppsLoadFailed. The workspace and widgets still bind.
                this.apps = null;
            }
            this.widgets = this.model.loadWidgetsAndShortcuts();
            this.loaded = true;
            this.model.mHandler.post(this);
            return;
        }
        LauncherModel.Callbacks callbacks = LauncherModel.getCallbacks();
        // With no callbacks registered, everything loaded is dropped.
        if (callbacks == null) {
            return;
        }
        callbacks.bindWorkspace(this.items, this.drawerFolders);
        if (this.apps == null) {
            callbacks.bindAppsLoadFailed();
        } else {
            callbacks.bindAllApplications(this.apps);
        }
        callbacks.bindWidgetsModel(this.widgets);
    }
}
