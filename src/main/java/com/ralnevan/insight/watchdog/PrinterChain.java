/*
 * Lets several printers share the main looper's single logging slot. PrinterProxy is installed as
 * that printer and forwards each non-empty line, in list order, to every printer in its list.
 * Printers registered later wait in pendingPrinters and join the list only when a '>'
 * dispatch-start line arrives, so a new printer's first line is always a start.
 */
package com.ralnevan.insight.watchdog;

import android.text.TextUtils;
import android.util.Printer;

import java.util.ArrayList;

/**
 * 由于只能有一个Printer，为了避免影响其他工具，直接转发给"old"printer及其他自身can介入的机构
 */
public final class PrinterChain {
    public static PrinterProxy printerProxy = null;
    public static boolean installed = false;

    public static class PrinterProxy implements Printer {
        public ArrayList<Printer> printers;
        public ArrayList<Printer> pendingPrinters;
        public boolean pendingFlush;

        @Override
        public final void println(String message) {
            if (TextUtils.isEmpty(message)) {
                return;
            }

            char startMark = '>';
            boolean started = message.charAt(0) == startMark;
            if (started) {
                // Pending printers are moved over only on a start line, and duplicates are
                // skipped, so registering the same printer twice still forwards each line to it
                // once.
                if (pendingFlush) {
                    for (Printer printer : pendingPrinters) {
                        if (!printers.contains(printer)) {
                            printers.add(printer);
                        }
                    }
                    pendingPrinters.clear();
                    pendingFlush = false;
                }
            }

            // The size is read once before forwarding begins, and null entries are skipped.
            for (int i = 0, n = printers.size(); i < n; ++i) {
                if (printers.get(i) == null) {
                    continue;
                }
                printers.get(i).println(message);
            }

            message.charAt(0);
        }

    }

    public interface LogListener {

    }

}
