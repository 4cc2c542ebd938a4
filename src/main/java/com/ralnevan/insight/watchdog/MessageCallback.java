/*
 * Base listener for looper dispatch events. running is true between a start and its end, and the
 * static lastTickMs is the timestamp LooperPrinterHook sets for the current event.
 */
package com.ralnevan.insight.watchdog;

public abstract class MessageCallback {
    public volatile boolean running;
    public static long lastTickMs;

    public void onStart(String message) {
        running = true;
    }

    public void onEnd() {
        running = false;
    }
}
