package com.nl.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * An app or a shortcut: what it starts and the icon it shows.
 */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    private Bitmap mIcon;

    /**
     * Every new item starts as a shortcut, so its icon is written to the database unless itemType
     * is changed.
     */
    public ShortcutInfo() {
        this.itemType = ITEM_TYPE_SHORTCUT;
    }

    public void setIcon(Bitmap icon) {
        this.mIcon = icon;
    }

    public Bitmap getIcon() {
        return this.mIcon;
    }

    public ComponentName getComponent() {
        return this.intent == null ? null : this.intent.getComponent();
    }

    /** The package it starts, from the component or the intent's package. */
    public String getPackageName() {
        if (this.intent == null) {
            return null;
        }
        // The component takes priority. With no component the intent's package is used, which may
        // itself be null.
        return this.intent.getComponent() != null ? this.intent.getComponent().getPackageName()
                : this.intent.getPackage();
    }

    @Override
    void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        // A null intent is stored as a null column.
        values.put("intent", this.intent == null ? null : this.intent.toUri(0));
        // A shortcut keeps its own icon; an app's comes from its package.
        if (this.itemType == ITEM_TYPE_SHORTCUT && this.mIcon != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            this.mIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put("icon", out.toByteArray());
        }
    }
}
