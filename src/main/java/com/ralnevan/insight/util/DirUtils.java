package com.ralnevan.insight.util;

import android.content.Context;

import java.io.File;

/**
 * Where the crash SDK keeps its files, inside the app's private storage.
 */
public final class DirUtils {
    private DirUtils() {
    }

    public static File getAppDir(Context context) {
        return context.getFilesDir();
    }

    /** Reports saved at crash time and not yet uploaded. */
    public static File getCrashDir(Context context) {
        return new File(getAppDir(context), "apminsight/crash");
    }
}
