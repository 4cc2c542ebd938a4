/*
 * Groups main-looper messages into windows and stores each window as a MessageRecord in a ring
 * buffer. onMessageEvent runs on every dispatch start and end. While the window stays within
 * thresholdMs, messages are only counted in runningCount. Once it grows past the threshold, one or
 * two records are written through recordEntry, which resets the window. The buffer fills up to
 * capacity, then overwrites its oldest slot and keeps the evicted record to reuse for the next
 * entry. toJson and snapshot turn the buffer into oldest-first JSON with shortened message names.
 */
package com.ralnevan.insight.watchdog;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageMonitor {
    public Runnable timeoutTask;
    /**
     * Number of messages ended since the last record was written; recordEntry resets it to 0.
     */
    public int runningCount = 0;
    /**
     * Counts start and end events, wrapping to 0 after 65535.
     */
    public volatile int messageCount = 0;
    public int thresholdMs = 200;
    /**
     * Start of the current aggregation window; -1 until the first event.
     */
    public long startTime = -1;
    /**
     * Time of the previous start or end event; -1 until the first event.
     */
    public long lastTime = -1;
    public int threadId = -1;
    /**
     * Thread CPU time, in ms, at the last CPU measurement; each measured record reports the
     * difference from it.
     */
    public long threadStartCpu = -1;
    public volatile boolean started = false;
    public RecordBuffer buffer;
    public String currentMessage;
    public String prevMessage;
    public MessageCallback listener;

    public MessageMonitor() {
        new Runnable() {
            @Override
            public void run() {
                SystemClock.uptimeMillis();
                throw new NullPointerException();
            }
        };
    }

    /**
     * Appends one record covering startTime..now and opens a new window at now. With
     * needThreadCpu, CPU time is measured since the last baseline and the baseline moves forward;
     * otherwise cpuDuration is -1.
     */
    public final void recordEntry(int type, boolean needThreadCpu, long now, String message) {
        RecordBuffer buf = buffer;
        MessageRecord msgRecord;
        // Reuses the record evicted by the previous overwrite, if there is one, so a full buffer
        // allocates no new records.
        if (buf.recycled != null) {
            msgRecord = buf.recycled;
            msgRecord.type = type;
            buf.recycled = null;
        } else {
            msgRecord = new MessageRecord();
            msgRecord.type = type;
        }
        msgRecord.duration = now - startTime;
        if (needThreadCpu) {
            long threadCpu = SystemClock.currentThreadTimeMillis();
            msgRecord.cpuDuration = threadCpu - threadStartCpu;
            this.threadStartCpu = threadCpu;
        } else {
            msgRecord.cpuDuration = -1L;
        }
        msgRecord.count = runningCount;
        msgRecord.message = message;
        msgRecord.startTime = startTime;
        msgRecord.endTime = now;
        msgRecord.prevEndTime = lastTime;
        // Until full, nextIndex equals the list size. With capacity 100, after the 100th append
        // nextIndex is 100. The 101st entry wraps it to 0, overwrites slot 0, and leaves nextIndex
        // at 1, which is the oldest slot again.
        if (buf.records.size() < buf.capacity) {
            buf.records.add(msgRecord);
            buf.nextIndex = buf.records.size();
        } else {
            buf.nextIndex %= buf.capacity;
            MessageRecord recycleRecord = buf.records.set(buf.nextIndex, msgRecord);
            // The evicted record is cleared and kept as the single spare for the next call.
            recycleRecord.type = -1;
            recycleRecord.count = -1;
            recycleRecord.duration = -1L;
            recycleRecord.message = null;
            buf.recycled = recycleRecord;
            buf.nextIndex += 1;
        }

        runningCount = 0;
        startTime = now;
    }

    public static String simplifyMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return "unknown message";
        }
        String msg = message;
        String head = message;
        try {
            String posfix = "";
            String[] components = message.split(":");
            // Text after the colon is appended at the end only when the line contains exactly one
            // ':'.
            if (components.length == 2) {
                posfix = components[1];
            }
            if (message.contains("{") && message.contains("}")) {
                String[] sp = message.split("\\{");
                msg = sp[0];
                head = msg;
                // If nothing follows '}', sp[1] throws, and the catch returns head, which is the
                // text before '{'.
                sp = message.split("\\}");
                msg = msg + sp[1];
            }

            // remove additional info
            if (msg.contains("@")) {
                String[] pcComponents = msg.split("@");
                if (pcComponents.length > 1) {
                    msg = pcComponents[0];
                }
            }
            if (msg.contains("(") && msg.contains(")") && !msg.endsWith(" null")) {
                String[] eClazz = msg.split("\\(");
                if (eClazz.length > 1) {
                    msg = eClazz[1];
                }
                msg = msg.replace(")", "");
            }

            if (msg.startsWith(" ")) {
                // This removes every space in msg, not only the leading one.
                msg = msg.replace(" ", "");
            }
            msg += posfix;
        } catch (Throwable ignores) {
            // On any failure the result is head: the whole input, or the text before '{' if that
            // split had already run.
            msg = head;
        }
        return msg;
    }

    /**
     * Decides whether this event closes a window. For example, with thresholdMs 300, startTime
     * 1000, lastTime 1250 and runningCount 3, a start at 1400 is 400 ms into the window but only
     * 150 ms after the last event, so one TYPE_SYS record of 400 ms is written. A start at 1700
     * instead also passes the gap test. It writes TYPE_SYS for 1000..1250 under prevMessage, then
     * TYPE_ENTER_GAP for 1250..1700, 450 ms, without CPU.
     */
    public static void onMessageEvent(MessageMonitor monitor, boolean started, long now) {
        monitor.messageCount = (monitor.messageCount + 1) & 0x0000ffff;

        if (monitor.startTime < 0) {
            monitor.startTime = now;
        }

        if (monitor.lastTime < 0) {
            monitor.lastTime = now;
        }

        // The thread id and CPU baseline are taken on the first event, on the thread that delivers
        // looper events.
        if (monitor.threadId < 0) {
            monitor.threadId = android.os.Process.myTid();
            monitor.threadStartCpu = SystemClock.currentThreadTimeMillis();
        }

        boolean thresholdExceeded = (now - monitor.startTime) > monitor.thresholdMs;

        if (thresholdExceeded) {
            // the gap since the previous event also exceeds the threshold
            if (now - monitor.lastTime > monitor.thresholdMs) {
                if (started) {
                    // With no messages counted, the window holds only idle time, so a single gap
                    // record covers it.
                    if (monitor.runningCount == 0) {
                        monitor.recordEntry(MessageRecord.TYPE_ENTER_GAP, true, now, "no message running");
                    } else {
                        // The finished messages are recorded as ending at lastTime. recordEntry
                        // then moves startTime to lastTime, so the gap record covers only the idle
                        // stretch.
                        monitor.recordEntry(MessageRecord.TYPE_SYS, true, monitor.lastTime, monitor.prevMessage);
                        monitor.recordEntry(MessageRecord.TYPE_ENTER_GAP, false, now, "no message running");
                    }
                } else {
                    if (monitor.runningCount == 0) {
                        // On an end after a long gap, the gap record uses currentMessage, which is
                        // the message that just finished.
                        monitor.recordEntry(MessageRecord.TYPE_EXIT_GAP, true, now, monitor.currentMessage);
                    } else {
                        monitor.recordEntry(MessageRecord.TYPE_SYS, false, monitor.lastTime, monitor.prevMessage);
                        monitor.recordEntry(MessageRecord.TYPE_EXIT_GAP, true, now, monitor.currentMessage);
                    }
                }
            } else {
                monitor.recordEntry(MessageRecord.TYPE_SYS, true, now, monitor.currentMessage);
            }
        }
        // lastTime is updated on every event, whether or not a record was written.
        monitor.lastTime = now;
    }

    public static class MessageRecord {
        public static final int TYPE_ENTER_GAP = 1;
        public static final int TYPE_EXIT_GAP = 8;
        public static final int TYPE_SYS = 9;

        public int type;
        public long duration;
        public long cpuDuration;
        public int count;
        public String message;
        public long startTime;
        public long endTime;
        public long prevEndTime;

        /**
         * count is written under both "count" and "messageCount". lastDuration is endTime minus
         * the previous event time at recording. org.json's put with a null value removes the key,
         * so "block_uuid" and "sblock_uuid" do not appear in the output.
         */
        public final JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("msg", simplifyMessage(message));
                obj.put("cpuDuration", cpuDuration);
                obj.put("duration", duration);
                obj.put("type", type);
                obj.put("count", count);
                obj.put("messageCount", count);
                obj.put("lastDuration", endTime - prevEndTime);
                obj.put("start", startTime);
                obj.put("end", endTime);
                obj.put("block_uuid", null);
                obj.put("sblock_uuid", null);
                obj.put("belong_frame", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }
    }


    public static class RecordBuffer {
        /**
         * Once the buffer is full, this is the slot to overwrite next, which is also the oldest
         * record.
         */
        public int nextIndex;
        public int capacity;
        public ArrayList<MessageRecord> records;
        public MessageRecord recycled;

        /**
         * Returns a new list, oldest first. When full with nextIndex 1 and capacity 100, that is
         * slots 1..99 and then slot 0; otherwise it is insertion order. The record objects
         * themselves are shared, not copied.
         */
        public final ArrayList<MessageRecord> snapshot() {
            ArrayList<MessageRecord> records = new ArrayList<>();
            if (this.records.size() == capacity) {
                for (int i = nextIndex; i < this.records.size(); i++) {
                    records.add(this.records.get(i));
                }
                for (int i = 0; i < nextIndex; i++) {
                    records.add(this.records.get(i));
                }
            } else {
                for (int i = 0; i < this.records.size(); i++) {
                    records.add(this.records.get(i));
                }
            }
            return records;
        }
    }

    public static class TraceWriter {
    }

    public static class LogSink {
    }

    public static class TraceMarker {
    }

    public interface TracerCallback {
    }
}
