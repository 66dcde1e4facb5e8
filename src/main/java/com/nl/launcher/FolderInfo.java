package com.nl.launcher;

import java.util.ArrayList;

/**
 * A folder on the desktop or in the drawer, with the items it holds.
 */
public class FolderInfo extends ItemInfo {
    /**
     * The items inside the folder. When this list empties, the launcher removes the folder.
     */
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

    public FolderInfo() {
        this.itemType = ITEM_TYPE_FOLDER;
    }
}
