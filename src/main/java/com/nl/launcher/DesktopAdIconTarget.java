/*
 * Receives a downloaded ad icon from Picasso and, if there is a free cell, places it as a 1x1
 * shortcut on the workspace page at index 1. It copies the ad fields from the parent
 * LoadDesktopAdIconTask and builds the icon from the bitmap and the title. It then adds the view
 * to the workspace, writes the same item to the database, and saves the time through
 * ChargingVersionService. A failed or pending load does nothing.
 */
package com.nl.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lib.ch.ChargingVersionService;
import com.nl.ad.AdShortcutInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class DesktopAdIconTarget implements Target {
    final LoadDesktopAdIconTask parent;

    DesktopAdIconTarget(LoadDesktopAdIconTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A new AdShortcutInfo is filled here, and its span is fixed at 1x1 to match the span
        // searched for below.
        AdShortcutInfo adInfo = new AdShortcutInfo();
        adInfo.adType = this.parent.adInfo.adType;
        adInfo.adDescription = this.parent.adInfo.adDescription;
        adInfo.adId = this.parent.adInfo.adId;
        adInfo.adLink = this.parent.adInfo.adLink;
        adInfo.title = this.parent.adInfo.title;
        adInfo.spanX = 1;
        adInfo.spanY = 1;
        // A missing pkg_name in the ad JSON gives an empty package name.
        adInfo.packageName = this.parent.json.optString("pkg_name", "");
        long screenId = this.parent.launcher.mWorkspace.getScreenIdForPageIndex(1);
        CellLayout layout = this.parent.launcher.mWorkspace.getScreenWithId(screenId);
        int[] pos = new int[]{0, 0};
        // findCellForSpan writes the first free 1x1 cell into pos. If page index 1 has no screen
        // or no free cell, nothing is added and no time is saved.
        if (layout != null && layout.findCellForSpan(pos, 1, 1)) {
            try {
                // Shortcut opens the launcher's own ad deep link
                Intent intent = Intent.parseUri(this.parent.launcher.getPackageName() + "://" + "kk_ad_first/", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adInfo.intent = intent;
            } catch (Exception e) {
                // A parse failure is only printed. The shortcut is still placed, just without this
                // intent set.
                e.printStackTrace();
            }
            // The view, the item and the database row all use the same cell. For example, pos
            // {2,0} puts all three at column 2, row 0.
            adInfo.cellX = pos[0];
            adInfo.cellY = pos[1];
            // The desktop container id is passed to both the workspace and the database, so the two
            // records stay consistent.
            adInfo.container = ItemInfo.CONTAINER_DESKTOP;
            adInfo.screenId = screenId;
            Bitmap icon = Utilities.createIconBitmap(this.parent.launcher.mIconCache.attachBelowUponBitmapDrawable(new BitmapDrawable(bitmap), adInfo.title.toString()), this.parent.launcher.getApplicationContext());
            Bitmap adIcon = Utilities.addAdIcon(this.parent.launcher.getApplicationContext(), icon);
            adInfo.setIcon(adIcon);
            View view = this.parent.launcher.createShortcut(adInfo);
            this.parent.launcher.mWorkspace.addInScreen(view, ItemInfo.CONTAINER_DESKTOP, screenId, pos[0], pos[1], 1, 1);
            LauncherModel.addItemToDatabase(this.parent.launcher.getApplicationContext(), adInfo, ItemInfo.CONTAINER_DESKTOP, screenId, pos[0], pos[1]);
            ChargingVersionService.saveAddDesktopAdTime(this.parent.launcher.getApplicationContext());
        }
    }
}
