package com.restore.util;

import android.content.Context;
import android.content.Intent;

import com.nl.launcher.Launcher;
import com.nl.launcher.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Restores the launcher's backup: the "databases" and "shared_prefs" folders kept under
 * "backup" in the launcher's base folder are copied over the app's own.
 */
public final class RestoreHelper {
    /**
     * Each name is used both under the backup folder and under the app's data folder; files are
     * copied flat.
     */
    static final String[] FOLDERS = {"databases", "shared_prefs"};

    public static File getBackupDir() {
        return new File(FileUtil.getBasePath(), "backup");
    }

    public static void restore(Context context) {
        for (String folder : FOLDERS) {
            // listFiles gives null when the folder is missing or unreadable; that folder is
            // skipped and the other still restored.
            File[] files = new File(getBackupDir(), folder).listFiles();
            if (files == null) {
                continue;
            }
            File target = new File(context.getApplicationInfo().dataDir, folder);
            // The mkdirs result is not checked; if it fails, each file open below fails and is
            // only logged.
            target.mkdirs();
            for (File file : files) {
                // Same-named files are overwritten and files only in the app's folder stay; a
                // subfolder fails to open and is skipped.
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(target, file.getName()))) {
                    byte[] buffer = new byte[8192];
                    // A read error mid-file leaves a partial copy behind, and the loop goes on
                    // with the next file.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Starts the launcher again; the caller then ends this process so the restored data is read. */
    public static void finishRestore(Context context) {
        context.startActivity(new Intent(context, Launcher.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
