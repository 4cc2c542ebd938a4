/*
 * Queues a text payload for a registered task into a cache manager, whose sender thread drains the
 * queue. The task's RetryState supplies a worker, which gives the manager and the record key.
 * writeEvent rejects empty input, unknown tasks and tasks at the 30-minute back-off. It appends
 * under the queue lock and then wakes the sender, returning true only when a record was added.
 */
package cc.dd.dd.v.dd;

import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.dd.v.ReportManager;
import cc.dd.gg.cc.cc.CacheManager;
import cc.dd.gg.cc.cc.CacheRecord;
import cc.dd.gg.cc.cc.CacheUtils;
import cc.dd.gg.cc.cc.CacheWriter;
import cc.dd.gg.cc.cc.LogSender;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public class EventWriter {

    /**
     * Maps task id to RetryState; writeEvent only reads this map and returns false for any id
     * missing from it.
     */
    public static final ConcurrentHashMap<String, RetryState> tasks = new ConcurrentHashMap<>();

    public static ReportManager sink;

    public static boolean writeEvent(String taskId, String payload) {
        boolean accepted = false;

        // Validate inputs
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(payload)) {
            return false;
        }

        // Look up the retry state for this task
        RetryState state = tasks.get(taskId);
        // Skip unknown tasks and tasks backed off for the longest interval
        if (state == null || state.retryIntervalMillis == 30 * 60 * 1000) {
            return false;
        }

        // Debug logging
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log(new String[] { payload });
        }

        CacheWriter writer = state.worker;
        byte[] data = CacheUtils.toBytes(payload);
        CacheManager manager = writer.manager;
        String key = writer.key;
        // A closed manager, a null or empty byte conversion, or a key with no registered writer
        // leaves accepted false.
        if (!manager.closed.get() && data != null && data.length > 0 && manager.writers.get(key) != null) {
            LinkedList queue;
            queue = manager.queue;
            synchronized (queue) {
                // Closed is checked again under the lock because it can change between the first
                // check and taking the queue lock.
                if (!manager.closed.get()) {
                    // Drop the oldest record once the queue is full
                    if (manager.queue.size() >= 2000) {
                        // With 2000 records queued, one is polled, so the size is back at 2000
                        // after the add.
                        manager.queue.poll();
                    }
                    accepted = manager.queue.add(new CacheRecord(key, data));
                    // Wake the sender thread
                    LogSender sender = manager.sender;
                    // notify needs the sender's lock monitor held, or it throws
                    // IllegalMonitorStateException.
                    synchronized (sender.lock) {
                        sender.lock.notify();
                    }
                }
            }
        }
        return accepted;
    }
}
