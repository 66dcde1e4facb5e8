package com.melbefen;

/**
 * DU placement ids of the theme ad screen.
 */
public final class AdPlacementIds {
    /** The native ad's placement; at 0 (none) DU answers every load with an error. */
    public static int NATIVE_PID = 151243;
}
