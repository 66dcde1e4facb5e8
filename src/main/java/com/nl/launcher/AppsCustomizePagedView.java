/*
 * Each change to the app or folder lists edits mApps or mFolders and then calls invalidatePages,
 * which rebuilds every page from scratch using the grid size, label colour, text scale and hidden
 * packages read from settings at that moment. Apps are sorted on a copy, so the order kept in
 * mApps does not matter. mWidgets only stores what onPackagesUpdated hands in.
 */
package com.nl.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nl.launcher.setting.data.SettingData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app drawer: pages of the drawer's folders, then the apps that are in none, by name, with
 * the label colour and text size of the drawer settings; hidden apps are left out.
 */
public class AppsCustomizePagedView extends PagedView {
    /** True for a launcher without a drawer, whose apps all live on the desktop. */
    public static final boolean DISABLE_ALL_APPS = false;

    final ArrayList<ShortcutInfo> mApps = new ArrayList<>();
    final ArrayList<FolderInfo> mFolders = new ArrayList<>();
    ArrayList<Object> mWidgets = new ArrayList<>();
    boolean mPageBackgroundsVisible = true;

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getAppCount() {
        return this.mApps.size();
    }

    public void setApps(ArrayList<ShortcutInfo> apps) {
        this.mApps.clear();
        this.mApps.addAll(apps);
        invalidatePages();
    }

    public void setFolders(ArrayList<FolderInfo> folders) {
        this.mFolders.clear();
        this.mFolders.addAll(folders);
        invalidatePages();
    }

    /** Replaces the apps of the same component, adds the new ones. */
    public void updateApps(ArrayList<ShortcutInfo> apps) {
        for (ShortcutInfo app : apps) {
            for (int i = this.mApps.size() - 1; i >= 0; i--) {
                // Every older entry of the same component goes, so [A, B] updated with A' becomes
                // [B, A']; a component not yet listed is just added.
                if (app.getComponent().equals(this.mApps.get(i).getComponent())) {
                    this.mApps.remove(i);
                }
            }
            this.mApps.add(app);
        }
        invalidatePages();
    }

    public void removeApps(ArrayList<String> packageNames) {
        for (int i = this.mApps.size() - 1; i >= 0; i--) {
            // Walking backwards keeps remove(i) from shifting entries not yet checked.
            if (packageNames.contains(this.mApps.get(i).getPackageName())) {
                this.mApps.remove(i);
            }
        }
        invalidatePages();
    }

    /** Takes the folder out of the drawer and out of the database. */
    public void removeFolder(FolderInfo info) {
        this.mFolders.remove(info);
        LauncherModel.deleteFolderContentsFromDatabase(getContext(), info);
        invalidatePages();
    }

    /** Keeps the installed widgets and shortcut makers that the drawer offers. */
    public void onPackagesUpdated(ArrayList<Object> widgetsAndShortcuts) {
        // A null argument is stored as an empty list.
        this.mWidgets = widgetsAndShortcuts == null ? new ArrayList<>() : widgetsAndShortcuts;
    }

    public void setPageBackgroundsVisible(boolean visible) {
        this.mPageBackgroundsVisible = visible;
        for (int i = 0; i < getChildCount(); i++) {
            // 0x14FFFFFF is white at alpha 0x14, about 8% opacity.
            getChildAt(i).setBackgroundColor(visible ? 0x14FFFFFF : Color.TRANSPARENT);
        }
    }

    void invalidatePages() {
        Launcher launcher = (Launcher) getContext();
        removeAllViews();
        // Clamping to one keeps a zero or negative setting from making the modulo below and
        // CellLayout's divisions divide by zero.
        int countX = Math.max(1, SettingData.getDrawerGridColumn(launcher));
        int countY = Math.max(1, SettingData.getDrawerGridRow(launcher));
        int labelColor = SettingData.getDrawerIconLabelColor(launcher);
        float textScale = SettingData.getDrawerTextSize(launcher);
        Set<String> hidden = LauncherModel.getHiddenPackages(launcher);
        HashSet<ComponentName> inFolders = new HashSet<>();
        ArrayList<View> views = new ArrayList<>();
        // Folder icons come first and fill the first cells of page one; their contents are
        // gathered so those apps are not shown again loose.
        for (FolderInfo folder : this.mFolders) {
            views.add(new FolderIcon(launcher, folder));
            for (ShortcutInfo item : folder.contents) {
                inFolders.add(item.getComponent());
            }
        }
        ArrayList<ShortcutInfo> apps = new ArrayList<>(this.mApps);
        Collections.sort(apps, new AppNameComparator(Collator.getInstance()));
        for (ShortcutInfo app : apps) {
            if (!inFolders.contains(app.getComponent()) && !hidden.contains(app.getPackageName())) {
                views.add(launcher.createShortcut(app));
            }
        }
        CellLayout page = null;
        for (int i = 0; i < views.size(); i++) {
            // Every view built above must be a TextView, since FolderIcon and createShortcut's
            // result are both cast here.
            TextView label = (TextView) views.get(i);
            label.setTextColor(labelColor);
            // The scale applies to each view's own starting size; the views are new on every pass,
            // so it is not compounded.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize() * textScale);
            // Example: a 4-by-5 grid holds 20 per page, so view 23 gets index 3, a new second
            // page, column 3, row 0.
            int index = i % (countX * countY);
            if (index == 0) {
                page = new CellLayout(launcher, countX, countY);
                addView(page);
            }
            page.addViewToCell(views.get(i), index % countX, index / countX, 1, 1);
        }
        // Reapplied because the pages were just replaced and start without the chosen background.
        setPageBackgroundsVisible(this.mPageBackgroundsVisible);
        setCurrentPage(getCurrentPage());
    }
}
