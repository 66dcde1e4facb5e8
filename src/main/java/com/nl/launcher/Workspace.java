/*
 * Holds the desktop pages as CellLayout children and puts views into cells on them. Pages are
 * created on demand by ensurePages, which addInScreen calls before placing a view. Every change to
 * the page count or the current page is passed on to the optional page indicator.
 */
package com.nl.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nl.launcher.setting.data.SettingData;

import java.util.Set;

/**
 * The desktop: pages of cells. A page's screen id is its index.
 */
public class Workspace extends PagedView {
    /**
     * NORMAL is the starting state.
     */
    public enum State { NORMAL, SMALL }

    State mState = State.NORMAL;
    PageIndicator mPageIndicator;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return this.mState;
    }

    /** Adds empty pages until there are count of them. */
    public void ensurePages(int count) {
        // Each new page takes the desktop grid size stored in settings at that moment; pages that
        // already exist are not resized.
        while (getChildCount() < count) {
            addView(new CellLayout(getContext(), SettingData.getDesktopGridColumn(getContext()),
                    SettingData.getDesktopGridRow(getContext())));
        }
        // The indicator may not be attached yet, so pages are still added without it.
        if (this.mPageIndicator != null) {
            this.mPageIndicator.setPages(getChildCount(), getCurrentPage());
        }
    }

    public long getScreenIdForPageIndex(int index) {
        // Because the id equals the index, valid indices map to themselves, e.g. index 2 of 4
        // pages gives 2, and index 4 gives -1.
        return index >= 0 && index < getChildCount() ? index : -1;
    }

    public CellLayout getScreenWithId(long screenId) {
        // Ids outside the existing pages give null instead of throwing.
        return screenId >= 0 && screenId < getChildCount() ? (CellLayout) getChildAt((int) screenId) : null;
    }

    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        // Pages are added up to the id, e.g. screenId 2 with one page adds pages 1 and 2. screenId
        // must be 0 or more, since a negative id leaves getScreenWithId returning null.
        ensurePages((int) screenId + 1);
        getScreenWithId(screenId).addViewToCell(child, x, y, spanX, spanY);
    }

    public CellLayout getParentCellLayoutForView(View view) {
        // Only views whose direct parent is a page are found; a view nested deeper inside a page
        // gives null.
        for (int i = 0; i < getChildCount(); i++) {
            if (view.getParent() == getChildAt(i)) {
                return (CellLayout) getChildAt(i);
            }
        }
        return null;
    }

    /** Removes the shortcuts that start one of the packages. */
    public void removeItemsByPackage(Set<String> packageNames) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            // Walking backwards keeps the unvisited indices valid after removeViewAt shifts the
            // later children down.
            for (int j = page.getChildCount() - 1; j >= 0; j--) {
                Object tag = page.getChildAt(j).getTag();
                if (tag instanceof ShortcutInfo && packageNames.contains(((ShortcutInfo) tag).getPackageName())) {
                    page.removeViewAt(j);
                }
            }
        }
    }

    @Override
    void onPageChanged() {
        if (this.mPageIndicator != null) {
            this.mPageIndicator.setPages(getChildCount(), getCurrentPage());
        }
    }
}
