package com.nl.launcher.util;

import android.os.Environment;

import java.io.File;

public final class FileUtil {
    /** The launcher's folder on the shared storage, made when missing; it outlives a reset. */
    public static String getBasePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), ".nllauncher");
        // Does nothing when the folder already exists, so repeated calls are cheap.
        dir.mkdirs();
        return dir.getPath();
    }
}
