package com.ralnevan.insight.watchdog;

import android.text.TextUtils;
import android.util.Printer;

import com.ralnevan.insight.runtime.MainLooperState;

/**
 * Joins MainLooperState to the main looper: its printer marks the start ('>') and end ('<') of
 * every dispatched message. It goes into the watchdog's printer chain like the message hook.
 */
final class MessageMonitorInstaller {
    private MessageMonitorInstaller() {
    }

    static Printer create() {
        return message -> {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            if (message.charAt(0) == '>') {
                MainLooperState.getInstance().onDispatchStart();
            } else if (message.charAt(0) == '<') {
                MainLooperState.getInstance().onDispatchEnd();
            }
        };
    }

    /** Once per process; the chain takes it at the next message start. */
    static synchronized void install(Printer printer) {
        PrinterChain.PrinterProxy proxy = PrinterChain.printerProxy;
        if (proxy == null || installed) {
            return;
        }
        installed = true;
        proxy.pendingPrinters.add(printer);
        proxy.pendingFlush = true;
    }

    private static boolean installed;
}
