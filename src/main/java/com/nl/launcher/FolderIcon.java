/*
 * Shows a folder as a white, horizontally centred title under the folder drawable. The view's tag
 * and mInfo hold the same FolderInfo, and the title is copied once, so a later rename leaves this
 * label unchanged.
 */
package com.nl.launcher;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.launcher.nl.R;

/**
 * A folder's icon and name on a page; its tag is the folder.
 */
public class FolderIcon extends TextView {
    final FolderInfo mInfo;

    public FolderIcon(Context context, FolderInfo info) {
        super(context);
        this.mInfo = info;
        setTag(info);
        setText(info.title);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.folder_icon, 0, 0);
    }

    public FolderInfo getFolderInfo() {
        return this.mInfo;
    }
}
