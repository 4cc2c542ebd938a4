package com.ralnevan.insight.runtime;

import android.os.SystemClock;

/**
 * When the main looper began the message it is dispatching now (uptime ms), or -1 while it waits
 * for work. Kept up to date by the watchdog's looper printer.
 */
public final class MainLooperState {
    private static final MainLooperState INSTANCE = new MainLooperState();

    public volatile long dispatchStart = -1;

    public static MainLooperState getInstance() {
        return INSTANCE;
    }

    public void onDispatchStart() {
        dispatchStart = SystemClock.uptimeMillis();
    }

    public void onDispatchEnd() {
        dispatchStart = -1;
    }
}
