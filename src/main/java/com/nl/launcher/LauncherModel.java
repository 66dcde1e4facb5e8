/*
 * Keeps the launcher's data: a single background thread loads the drawer's launchable apps from
 * the package manager and the desktop, folders and drawer folders from the favorites table, for
 * the launcher to bind. The launcher registers through initialize, and only a weak reference to it
 * is held, so every path that reports back checks getCallbacks for null first. Package broadcasts
 * arrive in onReceive and become update or remove tasks on that same worker, so they queue behind
 * a running load. The static helpers edit the favorites table directly from any caller and then
 * tell the launcher, if it is alive, what went away.
 */
package com.nl.launcher;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.nl.launcher.setting.data.SettingData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the drawer's apps from the package manager and the desktop from the database on the worker
 * thread, hands the results to the launcher on the main thread, and follows package changes.
 */
public class LauncherModel extends BroadcastReceiver {
    static final int OP_UPDATE = 1;
    static final int OP_REMOVE = 2;

    /**
     * Started in the static block before sWorker is built, because HandlerThread.getLooper returns
     * null for a thread that has not been started; getLooper then waits until the looper exists.
     */
    private static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    /**
     * Every task posted here runs in order on the one loader thread, so a load and later package
     * tasks never overlap.
     */
    static final Handler sWorker = new Handler(sWorkerThread.getLooper());
    /**
     * Weak, so the model does not keep a destroyed launcher alive; a cleared reference reads as
     * null through getCallbacks.
     */
    static WeakReference<Callbacks> sCallbacks;

    final Context mContext;
    final IconCache mIconCache;
    /**
     * Tied to the main looper, so anything posted on it runs on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface Callbacks {
        void bindWorkspace(ArrayList<ItemInfo> items, ArrayList<FolderInfo> drawerFolders);

        void bindAllApplications(ArrayList<ShortcutInfo> apps);

        void bindAppsLoadFailed();

        void bindWidgetsModel(ArrayList<Object> widgets);

        void bindAppsUpdated(ArrayList<ShortcutInfo> apps);

        void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<ShortcutInfo> apps, boolean packageRemoved);

        void bindPackagesUpdated(ArrayList<Object> widgetsAndShortcuts);

        void bindShortcutsRemoved(Set<String> packageNames);

        void bindFolderItemsRemoved(Set<String> packageNames);

        void bindDrawerFolderAdded(FolderInfo folder);
    }

    /**
     * Keeps the application context rather than the caller's, so the model outlives an activity
     * without holding it.
     */
    LauncherModel(Context context, IconCache iconCache) {
        this.mContext = context.getApplicationContext();
        this.mIconCache = iconCache;
    }

    public static Looper getWorkerLooper() {
        return sWorkerThread.getLooper();
    }

    void initialize(Callbacks callbacks) {
        sCallbacks = new WeakReference<>(callbacks);
    }

    /**
     * Returns null both before initialize and after the launcher has been collected.
     */
    static Callbacks getCallbacks() {
        return sCallbacks == null ? null : sCallbacks.get();
    }

    void startLoader() {
        sWorker.post(new LoaderTask(this));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data URI has the form package:com.example, and its scheme-specific part is the bare
        // package name; a broadcast without one is ignored.
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // An update removes and adds the package again; the removal half is not a removal.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (!replacing) {
                sWorker.post(new PackageUpdatedTask(this, OP_REMOVE, packageName));
            }
        } else {
            // Any other package action is handled as an update, including the add that follows a
            // replacing removal.
            sWorker.post(new PackageUpdatedTask(this, OP_UPDATE, packageName));
        }
    }

    /** The launchable activities, of one package or of all when packageName is null. */
    ArrayList<ShortcutInfo> loadApps(String packageName) {
        PackageManager pm = this.mContext.getPackageManager();
        // With a null package, setPackage leaves the intent unfiltered, so every launcher activity
        // on the device is returned.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> infos = pm.queryIntentActivities(mainIntent, 0);
        Set<String> hidden = getHiddenPackages(this.mContext);
        ArrayList<ShortcutInfo> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // The filter works on the package, so one hidden package drops all of its launcher
            // activities.
            if (hidden.contains(component.getPackageName())) {
                continue;
            }
            ShortcutInfo app = new ShortcutInfo();
            app.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
            app.title = info.loadLabel(pm);
            app.intent = makeLaunchIntent(component);
            app.setIcon(this.mIconCache.getIcon(component, info));
            apps.add(app);
        }
        return apps;
    }

    /** The hidden apps and the private folder's apps, which the drawer leaves out. */
    static Set<String> getHiddenPackages(Context context) {
        // parsePackages always returns a new mutable set, so adding the private folder's packages
        // here changes nothing stored.
        Set<String> hidden = parsePackages(SettingData.getHideAppsPkg(context));
        hidden.addAll(parsePackages(SettingData.getCommonPrivateFolderApps(context)));
        return hidden;
    }

    static Intent makeLaunchIntent(ComponentName component) {
        // NEW_TASK lets the intent start from a non-activity context, and RESET_TASK_IF_NEEDED
        // brings an existing task to its root when it is launched again.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** The installed widgets and the activities that make shortcuts. */
    ArrayList<Object> loadWidgetsAndShortcuts() {
        // The list mixes AppWidgetProviderInfo entries (widgets first) with ResolveInfo entries
        // for shortcut makers, so callers must check each element's type.
        ArrayList<Object> widgets = new ArrayList<Object>(AppWidgetManager.getInstance(this.mContext).getInstalledProviders());
        widgets.addAll(this.mContext.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0));
        return widgets;
    }

    /** Reads the favorites: desktop items (folders with their items) and the drawer's folders. */
    void loadWorkspace(ArrayList<ItemInfo> items, ArrayList<FolderInfo> drawerFolders) {
        // Folders by row id, so that folder items can find their folder once every row has been
        // read.
        HashMap<Long, FolderInfo> folders = new HashMap<>();
        ArrayList<ShortcutInfo> folderItems = new ArrayList<>();
        Cursor c = this.mContext.getContentResolver().query(LauncherProvider.CONTENT_URI, new String[]{"_id", "title",
                "intent", "container", "screen", "cellX", "cellY", "spanX", "spanY", "itemType", "icon"}, null, null, "_id");
        try {
            while (c.moveToNext()) {
                ItemInfo item;
                // Column 9 is itemType; the indexes follow the projection order above.
                if (c.getInt(9) == ItemInfo.ITEM_TYPE_FOLDER) {
                    item = new FolderInfo();
                    folders.put(c.getLong(0), (FolderInfo) item);
                } else {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    shortcut.itemType = c.getInt(9);
                    try {
                        shortcut.intent = Intent.parseUri(c.getString(2), 0);
                    } catch (Exception e) {
                        // A row whose intent cannot be parsed is skipped entirely, so it never
                        // appears on the desktop or in a folder.
                        continue;
                    }
                    byte[] icon = c.getBlob(10);
                    // A stored icon blob takes precedence; without one the icon cache is asked for
                    // the component's icon.
                    shortcut.setIcon(icon != null ? BitmapFactory.decodeByteArray(icon, 0, icon.length)
                            : this.mIconCache.getIcon(shortcut.getComponent()));
                    item = shortcut;
                }
                item.id = c.getLong(0);
                item.title = c.getString(1);
                item.container = c.getLong(3);
                item.screenId = c.getLong(4);
                item.cellX = c.getInt(5);
                item.cellY = c.getInt(6);
                item.spanX = c.getInt(7);
                item.spanY = c.getInt(8);
                // A positive container is the id of the folder that holds the item.
                if (item.container > 0) {
                    folderItems.add((ShortcutInfo) item);
                } else if (item.container == ItemInfo.CONTAINER_DRAWER) {
                    drawerFolders.add((FolderInfo) item);
                } else {
                    items.add(item);
                }
            }
        } finally {
            c.close();
        }
        // Attaching runs after the cursor is done, so a folder row that sorts after its items
        // still gets them; an item whose folder row is missing is dropped.
        for (ShortcutInfo item : folderItems) {
            FolderInfo folder = folders.get(item.container);
            if (folder != null) {
                folder.contents.add(item);
            }
        }
    }

    /**
     * Position fields are set before onAddToDatabase fills the values, and the new row id is read
     * back from the URI that insert returns; when SQLite fails to insert, that id is -1.
     */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        item.id = ContentUris.parseId(context.getContentResolver().insert(LauncherProvider.CONTENT_URI, values));
    }

    /** Stores a new drawer folder holding the given "a/.A;b/.B;" components. */
    static void addDrawerFolder(Context context, CharSequence title, String components) {
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        // The folder row is inserted first so its id exists before its items name it as their
        // container.
        addItemToDatabase(context, folder, ItemInfo.CONTAINER_DRAWER, 0, 0, 0);
        // Each valid component takes the next cell: for "a/.A;b/.B" the items get cellX 0 and 1;
        // an entry that does not unflatten is skipped without using a cell.
        for (String app : components.split(";")) {
            ComponentName component = ComponentName.unflattenFromString(app);
            if (component != null) {
                ShortcutInfo item = new ShortcutInfo();
                item.intent = makeLaunchIntent(component);
                addItemToDatabase(context, item, folder.id, 0, folder.contents.size(), 0);
                folder.contents.add(item);
            }
        }
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.bindDrawerFolderAdded(folder);
        }
    }

    /** Deletes the folder's row and the rows of its items. */
    public static void deleteFolderContentsFromDatabase(Context context, FolderInfo info) {
        String id = String.valueOf(info.id);
        // One statement removes the folder row (_id) and its direct items (container); rows nested
        // below those items are not touched.
        context.getContentResolver().delete(LauncherProvider.CONTENT_URI, "_id=? OR container=?", new String[]{id, id});
    }

    /**
     * Hidden apps leave the desktop only when they are hidden system wide (the launcher's own
     * choice when it has no drawer).
     */
    public static void removeShortcutByHideSystemWide(Context context, String appsPkg) {
        if (!SettingData.getPrefHideAppsIsSystemWide(context)) {
            return;
        }
        // Only desktop rows are deleted; copies inside folders are kept.
        Set<String> packageNames = parsePackages(appsPkg);
        deleteItemsOfPackages(context, packageNames, true, false);
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.bindShortcutsRemoved(packageNames);
        }
    }

    /**
     * Hidden apps (isHide) and apps saved into the private folder both leave every folder. A
     * folder left empty goes too: the running launcher removes it with its animation, else it is
     * deleted here.
     */
    public static void removeFoldersByHideOrPfolderSave(Context context, String appsPkg, boolean isHide) {
        Set<String> packageNames = parsePackages(appsPkg);
        // Only folder items are deleted; the apps' desktop shortcuts stay.
        deleteItemsOfPackages(context, packageNames, false, true);
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.bindFolderItemsRemoved(packageNames);
        } else {
            // With no running launcher, any folder that no row names as its container is deleted:
            // if folder 7 has lost all its items, nothing has container 7, so its row goes.
            context.getContentResolver().delete(LauncherProvider.CONTENT_URI,
                    "itemType=? AND _id NOT IN (SELECT container FROM favorites)",
                    new String[]{String.valueOf(ItemInfo.ITEM_TYPE_FOLDER)});
        }
    }

    /** Deletes the rows that start one of the packages, on the desktop and/or in folders. */
    static void deleteItemsOfPackages(Context context, Set<String> packageNames, boolean desktop, boolean inFolders) {
        ContentResolver resolver = context.getContentResolver();
        // Folder rows are excluded so that only shortcuts and apps are matched against the
        // packages.
        Cursor c = resolver.query(LauncherProvider.CONTENT_URI, new String[]{"_id", "intent", "container"},
                "itemType!=?", new String[]{String.valueOf(ItemInfo.ITEM_TYPE_FOLDER)}, null);
        try {
            while (c.moveToNext()) {
                boolean folderItem = c.getLong(2) > 0;
                // The row's container decides which flag applies, so one pass serves desktop-only,
                // folder-only or both; an unparsable intent gives a null package and is never
                // matched.
                if ((folderItem ? inFolders : desktop) && packageNames.contains(packageOf(c.getString(1)))) {
                    resolver.delete(LauncherProvider.CONTENT_URI, "_id=?", new String[]{String.valueOf(c.getLong(0))});
                }
            }
        } finally {
            c.close();
        }
    }

    static String packageOf(String intentUri) {
        // The intent is wrapped in a ShortcutInfo to get its package through that class.
        ShortcutInfo info = new ShortcutInfo();
        try {
            info.intent = Intent.parseUri(intentUri, 0);
        } catch (Exception e) {
            return null;
        }
        return info.getPackageName();
    }

    /** The package names of a ";"-separated list. */
    static Set<String> parsePackages(String appsPkg) {
        HashSet<String> packageNames = new HashSet<>();
        if (appsPkg != null) {
            // Blank pieces and surrounding spaces are dropped: " a; ;b;" gives {a, b}. A null list
            // gives an empty set.
            for (String name : appsPkg.split(";")) {
                if (name.trim().length() > 0) {
                    packageNames.add(name.trim());
                }
            }
        }
        return packageNames;
    }
}
