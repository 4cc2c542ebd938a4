/*
 * Keeps static state for capturing main-thread traces. buildMainStackJson makes a minimal JSON
 * snapshot of the main thread's current stack. watchFile keeps at most one FileObserver on a trace
 * path, and that observer's events store the listener's result in lastEventFile.
 */
package com.ralnevan.insight.watchdog;

import android.app.ActivityManager;
import android.os.FileObserver;
import android.os.Looper;

import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.FileEventListener;
import com.ralnevan.insight.util.StackTraceUtils;

import org.json.JSONObject;

public class MainThreadTracer {
    public static ActivityManager.ProcessErrorStateInfo errorState;
    public static FileObserver observer;
    public static long lastEventTime = -1;
    public static String lastEventFile;
    public static boolean watching = false;

    /**
     * 构造麻雀虽小五脏俱全的最简数据
     */
    public static JSONObject buildMainStackJson() {
        // The stack is read from the main looper's thread while it runs, so it is a single sample.
        // thread_number is always 1. Any failure is logged and null is returned.
        try {
            Thread thread = Looper.getMainLooper().getThread();
            StackTraceElement[] stacks = thread.getStackTrace();

            JSONObject data = new JSONObject();
            data.put("thread_number", 1);
            data.put("mainStackFromTrace", StackTraceUtils.formatStackTrace(stacks));
            return data;
        } catch (Throwable throwable) {
            ErrorLogger.logError("NPTH_CATCH", throwable);
        }
        return null;
    }

    public static void watchFile(String tracePath, FileEventListener listener) {
        // Only one observer is kept. The previous one stops watching before it is replaced, so one
        // file change does not reach two observers.
        if (observer != null) {
            observer.stopWatching();
        }
        // The same path is used both as the directory watched and as the path reported to the
        // listener.
        observer = new TraceFileObserver(tracePath, listener, tracePath);
        observer.startWatching();
    }
}
