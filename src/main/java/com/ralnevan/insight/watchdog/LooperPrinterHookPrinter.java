/*
 * Sorts each main-looper log line by its first character: '>' is a dispatch start, '<' is a
 * dispatch end, and anything else, including an empty line, is dropped before reaching
 * LooperPrinterHook.
 */
package com.ralnevan.insight.watchdog;

import android.text.TextUtils;
import android.util.Printer;

final class LooperPrinterHookPrinter implements Printer {
    @Override
    public final void println(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        boolean started = true;
        if (message.charAt(0) == '>') {
            started = true;
        } else if (message.charAt(0) == '<') {
            started = false;
        } else {
            return;
        }
        LooperPrinterHook.dispatchMessage(started, message);
    }
}
