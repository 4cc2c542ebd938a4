/*
 * Finds this process's name once and caches it in a volatile field for later calls; isMainProcess
 * compares it with the package name.
 */
package com.ralnevan.insight.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Which process of the app this is.
 */
public final class ProcessUtils {
    private static volatile String processName;

    private ProcessUtils() {
    }

    public static String getProcessName() {
        if (processName == null) {
            String name = null;
            // Application.getProcessName exists from API 28; older releases, or an empty result,
            // fall back to reading /proc/<pid>/cmdline.
            if (Build.VERSION.SDK_INT >= 28) {
                name = Application.getProcessName();
            }
            if (name == null || name.isEmpty()) {
                try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"))) {
                    String line = reader.readLine();
                    // trim drops every char at or below U+0020, so trailing NUL characters go as
                    // well as spaces.
                    name = line == null ? null : line.trim();
                } catch (Throwable ignored) {
                }
            }
            // A failed lookup stores null, so the next call tries again; threads that race may
            // each look the name up, and the last write stays.
            processName = name;
        }
        return processName;
    }

    /** The main process is the one named after the package; an unknown name counts as main. */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName();
        return context == null || name == null || name.isEmpty() || name.equals(context.getPackageName());
    }
}
