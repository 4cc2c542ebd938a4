/*
 * Creates one handler thread lazily, on first use, and posts work to its looper, so tasks run one
 * at a time in the order posted. execute and post are the same call.
 */
package com.ralnevan.insight.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The crash SDK's one worker thread: reports are built, saved and uploaded here, never on the
 * caller's thread.
 */
public final class BackgroundExecutor {
    private static volatile BackgroundExecutor instance;

    public final Handler handler;

    private BackgroundExecutor() {
        HandlerThread thread = new HandlerThread("npth-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static BackgroundExecutor getInstance() {
        // Double-checked locking on the volatile field keeps two threads from starting two
        // workers.
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The delay is counted on the looper's uptime clock.
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
