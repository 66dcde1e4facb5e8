/*
 * Serves the favorites table of the launcher's SQLite database through a content provider: query,
 * insert, update and delete all go to that one table, whatever URI is passed. Creating the
 * provider also writes the drawer's default grid sizes, so they are in place before the settings
 * read them.
 */
package com.nl.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.launcher.nl.R;
import com.nl.launcher.setting.data.SettingData;

/**
 * The launcher's database: the favorites table holds every desktop item, folder and folder item.
 */
public class LauncherProvider extends ContentProvider {
    public static final String AUTHORITY = "com.launcher.nl.settings";
    public static final String TABLE_FAVORITES = "favorites";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_FAVORITES);
    /**
     * Its presence in the default shared preferences is taken as the sign that all four defaults
     * have been written.
     */
    private static final String DRAWER_ROW_DEFAULT = "pref_drawer_grid_row_size" + "pref_default_size";

    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        this.mOpenHelper = new DatabaseHelper(getContext());
        preSetDefaultPreferences(getContext(), false);
        return true;
    }

    /**
     * Stores the drawer's default grid sizes, which its settings fall back to. Only missing
     * defaults are written unless force is set (a reset of the settings).
     */
    public static void preSetDefaultPreferences(Context context, boolean force) {
        if (!force && PreferenceManager.getDefaultSharedPreferences(context).contains(DRAWER_ROW_DEFAULT)) {
            return;
        }
        // Example: 5 rows and 4 columns give landscape defaults of 3 rows and 6 columns.
        int rows = context.getResources().getInteger(R.integer.config_drawer_grid_row);
        int columns = context.getResources().getInteger(R.integer.config_drawer_grid_column);
        SettingData.setDrawerDefaultSize(context, DRAWER_ROW_DEFAULT, rows);
        SettingData.setDrawerDefaultSize(context, "pref_drawer_grid_cloumn_size" + "pref_default_size", columns);
        // Landscape turns the grid: fewer rows, more columns.
        SettingData.setDrawerDefaultSize(context, "pref_drawer_landscape_grid_row_size" + "pref_default_size", columns - 1);
        SettingData.setDrawerDefaultSize(context, "pref_drawer_landscape_grid_cloumn_size" + "pref_default_size", rows + 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return this.mOpenHelper.getReadableDatabase().query(TABLE_FAVORITES, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = this.mOpenHelper.getWritableDatabase().insert(TABLE_FAVORITES, null, values);
        // On a failed insert SQLite returns -1, so the returned URI then ends in -1.
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return this.mOpenHelper.getWritableDatabase().delete(TABLE_FAVORITES, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return this.mOpenHelper.getWritableDatabase().update(TABLE_FAVORITES, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // The same type for every URI, since all URIs map to the favorites table.
        return "vnd.android.cursor.dir/" + TABLE_FAVORITES;
    }
}
