/*
 * Holds the shared list of looper-dispatch listeners and fans each start or end event out to them.
 * Before any listener runs, a single millisecond timestamp is published in
 * MessageCallback.lastTickMs.
 */
package com.ralnevan.insight.watchdog;

import android.os.SystemClock;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

public class LooperPrinterHook {

    public static volatile boolean installed = false;
    public static Printer originalPrinter = null;
    public static final CopyOnWriteArrayList<MessageCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * lastTickMs is set before the loop, so every listener reads the same event time instead of
     * the clock.
     */
    public static void dispatchMessage(boolean started, String message) {
        long now = System.nanoTime();
        MessageCallback.lastTickMs = now / 1000000L;
        SystemClock.currentThreadTimeMillis();
        for (int i = 0; i < listeners.size(); ++i) {
            MessageCallback c = listeners.get(i);
            // The running flag filters out repeats: a start is delivered only to a listener that
            // is not running, and an end only to one that is. Listeners other than
            // MessageCallbackImpl receive only ends.
            if (c instanceof MessageCallbackImpl) {
                if (started) {
                    if (!c.running) {
                        c.onStart(message);
                    }
                } else if (c.running) {
                    c.onEnd();
                }
            } else if (!started && c.running) {
                c.onEnd();
            }
        }
    }

    public interface PrinterListener {
    }
}
