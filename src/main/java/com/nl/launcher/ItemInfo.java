package com.nl.launcher;

import android.content.ContentValues;

/**
 * One item of the desktop or the drawer, as the favorites table keeps it.
 */
public class ItemInfo {
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    /** The desktop pages. */
    public static final long CONTAINER_DESKTOP = -100;
    /** The drawer, for its folders. */
    public static final long CONTAINER_DRAWER = -102;

    /**
     * -1 marks an item not yet stored, or a container, page or cell not yet set.
     */
    public long id = -1;
    public int itemType;
    public long container = -1;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    /**
     * Items take one cell each way unless set otherwise.
     */
    public int spanX = 1;
    public int spanY = 1;
    public CharSequence title;

    /**
     * Writes every column but the id. A null title is stored as null, not as the text "null".
     */
    void onAddToDatabase(ContentValues values) {
        values.put("itemType", this.itemType);
        values.put("container", this.container);
        values.put("screen", this.screenId);
        values.put("cellX", this.cellX);
        values.put("cellY", this.cellY);
        values.put("spanX", this.spanX);
        values.put("spanY", this.spanY);
        values.put("title", this.title == null ? null : this.title.toString());
    }
}
