package com.nl.launcher;

/**
 * The drawer grid, portrait and landscape, that the settings screen works with.
 */
final class DeviceProfile {
    /**
     * These are row and column counts, and the grid dialogs write them together with the stored
     * settings.
     */
    int allAppsPortraitGridNumRows;
    int allAppsPortraitGridNumCols;
    int allAppsLandscapeGridNumRows;
    int allAppsLandscapeGridNumCols;
}
