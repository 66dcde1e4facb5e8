package com.nl.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * App icons by component, drawn once at the launcher's icon size.
 */
public final class IconCache {
    private final Context mContext;
    /**
     * Entries are never evicted, so a changed app icon shows only after flush.
     */
    private final HashMap<ComponentName, Bitmap> mCache = new HashMap<>();

    public IconCache(Context context) {
        // The application context outlives any activity, so the cache does not keep the launcher
        // alive.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Draws from the resolved info only on first use. Later calls return the cached bitmap and
     * ignore info.
     */
    public synchronized Bitmap getIcon(ComponentName component, ResolveInfo info) {
        Bitmap icon = this.mCache.get(component);
        if (icon == null) {
            icon = Utilities.createIconBitmap(info.loadIcon(this.mContext.getPackageManager()), this.mContext);
            this.mCache.put(component, icon);
        }
        return icon;
    }

    /** The icon of a component the cache has not seen, or the default icon. */
    public synchronized Bitmap getIcon(ComponentName component) {
        Bitmap icon = this.mCache.get(component);
        if (icon == null) {
            PackageManager pm = this.mContext.getPackageManager();
            Drawable drawable;
            // A missing or unreadable component falls back to the default icon, which is then
            // cached under that component.
            try {
                drawable = pm.getActivityIcon(component);
            } catch (Exception e) {
                drawable = pm.getDefaultActivityIcon();
            }
            icon = Utilities.createIconBitmap(drawable, this.mContext);
            this.mCache.put(component, icon);
        }
        return icon;
    }

    /**
     * Puts an outside picture (an ad's) on the launcher's icon size, so it sits among the app
     * icons. Without an icon theme there is no layer to put below or upon it, so the title is not
     * needed.
     */
    public Drawable attachBelowUponBitmapDrawable(Drawable drawable, String title) {
        // Not cached and not synchronized: every call draws a new bitmap.
        Bitmap bitmap = Utilities.createIconBitmap(drawable, this.mContext);
        return new BitmapDrawable(this.mContext.getResources(), bitmap);
    }

    /** Drops every icon, e.g. when the locale changes. */
    public synchronized void flush() {
        this.mCache.clear();
    }
}
