// Stand-in for the MoPub view binder: the layout of a native ad's view and the ids of its texts.
package com.mopub.nativeads;

public class ViewBinder {
    final int layoutId;
    final int titleId;
    final int textId;

    public ViewBinder(int layoutId, int titleId, int textId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
