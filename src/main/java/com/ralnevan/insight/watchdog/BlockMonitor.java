/*
 * Sets up main-looper message tracing once per process and exposes what it collects. The
 * constructor builds a MessageMonitor with a 300 ms threshold and a 100-record ring buffer. It
 * then installs a PrinterChain proxy as the main looper's logging printer, keeping any printer
 * already there. Finally it queues a LooperPrinterHookPrinter that turns '>' and '<' log lines
 * into start and end callbacks on the monitor. buildCurrentMessage and getMessageList turn the
 * static tracer's live state and buffered history into JSON. checkNativeState and
 * recordNativeStart keep a counter in MonitorState's state file, and that counter decides whether
 * NativeImpl is enabled.
 */
package com.ralnevan.insight.watchdog;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.ThreadCpuTimer;
import com.ralnevan.insight.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockMonitor {
    public static volatile BlockMonitor instance;
    public static MessageMonitor tracer;
    public final MonitorState state;

    /**
     * Tracing is set up only when ApmInsightContext.watchdogEnabled is true. Otherwise only state
     * is created, and the static tracer keeps whatever value it had.
     */
    public BlockMonitor(Context context) {
        state = new MonitorState(context);
        if (ApmInsightContext.watchdogEnabled) {
            MessageMonitor monitor = new MessageMonitor();
            tracer = monitor;
            if (!monitor.started) {
                monitor.started = true;
                // 300 ms replaces MessageMonitor's default of 200 ms as the aggregation window
                // used in onMessageEvent.
                monitor.thresholdMs = 300;
                MessageMonitor.RecordBuffer buffer = new MessageMonitor.RecordBuffer();
                buffer.records = new ArrayList<>();
                buffer.capacity = 100;
                monitor.buffer = buffer;
                monitor.listener = new MessageCallbackImpl(monitor);
                // These static flags are set before the work they guard. A later BlockMonitor
                // never installs the hook or the proxy twice, even if the first attempt failed
                // partway.
                if (!LooperPrinterHook.installed) {
                    LooperPrinterHook.installed = true;
                    LooperPrinterHook.originalPrinter = new LooperPrinterHookPrinter();
                    if (!PrinterChain.installed) {
                        PrinterChain.installed = true;
                        PrinterChain.PrinterProxy proxy = new PrinterChain.PrinterProxy();
                        proxy.printers = new ArrayList<>();
                        new ArrayList<>();
                        proxy.pendingPrinters = new ArrayList<>();
                        proxy.pendingFlush = false;
                        PrinterChain.printerProxy = proxy;
                        // keep the printer already set on the main looper
                        Printer previous = null;
                        try {
                            // Looper has no public getter for its current printer, so the private
                            // mLogging field is read by reflection. If that fails, previous stays
                            // null, the proxy is still installed, and it simply starts with no
                            // earlier printer to forward to.
                            Field declaredField = Class.forName("android.os.Looper").getDeclaredField("mLogging");
                            declaredField.setAccessible(true);
                            previous = (Printer) declaredField.get(Looper.getMainLooper());
                        } catch (Exception ignored) {
                        }
                        if (previous != null) {
                            PrinterChain.printerProxy.printers.add(previous);
                        }
                        // The main looper holds only one printer, so this call replaces the
                        // earlier one; the earlier one keeps receiving lines only through the
                        // proxy's list.
                        Looper.getMainLooper().setMessageLogging(PrinterChain.printerProxy);
                    }
                    Printer printer = LooperPrinterHook.originalPrinter;
                    // The hook goes into pendingPrinters rather than printers. The proxy moves it
                    // into printers on the next '>' line, so the first line the hook sees is a
                    // dispatch start and never an unmatched end.
                    if (printer != null && !PrinterChain.printerProxy.pendingPrinters.contains(printer)) {
                        PrinterChain.printerProxy.pendingPrinters.add(printer);
                        PrinterChain.printerProxy.pendingFlush = true;
                    }
                }
                MessageCallback callback = monitor.listener;
                CopyOnWriteArrayList<MessageCallback> listeners = LooperPrinterHook.listeners;
                synchronized (listeners) {
                    listeners.add(callback);
                }
                MessageMonitorInstaller.install(MessageMonitorInstaller.create());
            }
        }
    }

    /**
     * Double-checked locking on the volatile instance. The context is used only by the call that
     * actually creates the monitor; later calls ignore it.
     */
    public static BlockMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (BlockMonitor.class) {
                if (instance == null) {
                    instance = new BlockMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Describes the message that is running right now, or returns null when tracing was never set
     * up. duration is the time since the monitor's last looper event; for example, now 10500 and
     * lastTime 10000 give 500. CPU time is read for the recorded thread id, and threadCpu stays 0
     * if no id is known yet or if the read throws.
     */
    public static JSONObject buildCurrentMessage(long now) {
        if (tracer == null) {
            return null;
        }
        MessageMonitor.MessageRecord record = new MessageMonitor.MessageRecord();
        record.message = tracer.currentMessage;
        record.duration = now - tracer.lastTime;
        long threadCpu = 0L;
        int threadId = tracer.threadId;
        if (threadId >= 0) {
            try {
                threadCpu = ThreadCpuTimer.getCpuTime(threadId);
            } catch (Throwable ignored) {
            }
        }
        record.cpuDuration = threadCpu - tracer.threadStartCpu;
        record.count = tracer.runningCount;
        return record.toJson();
    }

    /**
     * Returns the buffered records oldest first, numbered with "id" from 1 and skipping null
     * slots. If anything throws partway, the records added so far are returned.
     */
    public static JSONArray getMessageList() {
        if (tracer == null) {
            return null;
        }
        JSONArray result = new JSONArray();
        try {
            MessageMonitor.RecordBuffer buffer = tracer.buffer;
            ArrayList<MessageMonitor.MessageRecord> snapshot = buffer.snapshot();
            int id = 0;
            for (MessageMonitor.MessageRecord record : snapshot) {
                if (record == null) {
                    continue;
                }
                JSONObject json = record.toJson();
                id++;
                result.put(json.put("id", id));
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Reads the counter written by recordNativeStart; Integer.decode accepts decimal, "0x" hex or
     * leading-zero octal text. For example, a file holding "2" disables NativeImpl, and "1"
     * enables it. An IOException, such as a missing file, enables it. Any other failure, such as
     * unparsable text, deletes the file and leaves NativeImpl's setting unchanged.
     */
    public static void checkNativeState() {
        if (instance == null || instance.state == null) {
            return;
        }

        MonitorState state = instance.state;
        File file = state.getStateFile();
        try {
            state.nativeVersion = Integer.decode(FileUtils.readFile(file.getAbsolutePath()));
            if (state.nativeVersion >= 2) {
                NativeImpl.setEnabled(false);
            } else {
                NativeImpl.setEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setEnabled(true);
        } catch (Throwable e) {
            FileUtils.deleteFile(file);
        }
    }

    /**
     * When the native library is loaded, this writes nativeVersion + 1 to the state file. If
     * checkNativeState had read 1, this writes 2, and the next checkNativeState then disables
     * NativeImpl. The start time and started flag are set whether or not the write succeeds.
     */
    public static void recordNativeStart() {
        if (instance == null || instance.state == null) {
            return;
        }
        MonitorState state = instance.state;
        if (NativeImpl.loaded) {
            try {
                FileUtils.writeFile(state.getStateFile(), String.valueOf(state.nativeVersion + 1), false);
            } catch (Throwable throwable) {
                ErrorLogger.logError("NPTH_CATCH", throwable);
            }
        }
        state.startTime = SystemClock.uptimeMillis();
        state.started = true;
    }
}
