/*
 * Runs as a background thread that drains a shared in-memory queue of records into a SQLite queue
 * table, then walks the stored rows one at a time in id order. It tries to deliver each row
 * through the writer registered under the row's key, first on the writer's current path and then
 * on configured fallback addresses. The row-id position lastSwapTime, lastPruneTime and
 * retryInterval carry state from one loop iteration to the next. A pass runs from the first row
 * until no row lies beyond the position, and may begin with pruning. The shared stopFlag is
 * checked before each step, so a stop ends the loop soon after it is set.
 */
package cc.dd.gg.cc.cc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import cc.dd.dd.v.cc.ConfigHolder;
import cc.dd.dd.v.dd.LogConfig.LogTarget;
import cc.dd.dd.v.dd.LogConfig.RetryRule;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogSender extends Thread {
    public final Context context;
    /**
     * Its cache maps a record key to a CacheWriter; it supplies the writer for each stored row,
     * and its keys drive the per-key pruning.
     */
    public final CacheManager senderRegistry;
    /**
     * Every access in sendNext is synchronized on this list, and its entries are read as
     * CacheRecord.
     */
    public final LinkedList queue;
    public final LogDatabase queueDb;
    /**
     * Shared with the owner; once it is true, sendNext stops draining and run leaves its loop at
     * the next check.
     */
    public final AtomicBoolean stopFlag;
    /**
     * Monitor for the idle wait at the end of an iteration; a notify on it ends that wait early.
     */
    public final Object sleepLock = new Object();
    // Id of the last row read from the queue table; -1 starts a new pass.
    public long lastSwapTime = -1L;
    /**
     * Wall-clock time of the last pruning; starting at 0 makes the first pass prune.
     */
    public long lastPruneTime = 0L;
    /**
     * Timeout in milliseconds for the idle wait; 0 means wait with no timeout, and values are
     * capped at 120000 (two minutes).
     */
    public long retryInterval = 120000L;

    public LogSender(Context context, CacheManager senderRegistry, LinkedList queue, AtomicBoolean stopFlag) {
        super("LogSender");
        this.senderRegistry = senderRegistry;
        this.context = context;
        this.queue = queue;
        this.stopFlag = stopFlag;
        // The second check runs under the class lock, so two senders created at once still make
        // only one process-wide instance.
        if (LogDatabase.instance == null) {
            synchronized (LogDatabase.class) {
                if (LogDatabase.instance == null) {
                    LogDatabase database = new LogDatabase();
                    // With a null context or a failed open, the instance is still stored, only
                    // without a database handle, so it is not created again later.
                    if (context != null) {
                        try {
                            // The singleton outlives this sender, so it keeps the application
                            // context rather than the caller's.
                            database.database = new LogDatabase.DatabaseHelper(context.getApplicationContext(),
                                    "lib_log_queue.db", null, 1).getWritableDatabase();
                        } catch (Throwable ignored) {
                            // the database stays unavailable
                        }
                    }
                    LogDatabase.instance = database;
                }
            }
        }
        this.queueDb = LogDatabase.instance;
    }

    /**
     * Returns false without calling the writer when the payload is null or empty or the url is
     * empty; otherwise it returns the writer's result.
     */
    public static boolean deliver(CacheWriter writer, String url, byte[] content) {
        if (content != null && content.length > 0 && !TextUtils.isEmpty(url)) {
            return writer.write(url, content);
        }
        return false;
    }

    // Moves one record from the in-memory queue into the database; returns whether more are waiting.
    public final boolean sendNext() {
        // Checked once before taking the queue lock and again inside it, because the flag can
        // change while waiting for the lock.
        if (this.stopFlag.get()) {
            return false;
        }
        CacheRecord nextb;
        boolean z;
        synchronized (this.queue) {
            if (this.stopFlag.get()) {
                return false;
            }
            if (!this.queue.isEmpty()) {
                nextb = (CacheRecord) this.queue.poll();
            } else {
                nextb = null;
            }
            // Computed under the same lock as the poll, so it reports whether records remained
            // right after this one was taken.
            z = !this.queue.isEmpty();
        }
        try {
            // An id of Long.MAX_VALUE or a SQLiteFullException makes clearAll empty the table; the
            // polled record is not put back into the in-memory queue.
            if (nextb != null && this.queueDb.enqueue(nextb.key, nextb.data) >= Long.MAX_VALUE) {
                this.queueDb.clearAll();
            }
        } catch (SQLiteFullException unused) {
            this.queueDb.clearAll();
        }
        return z;
    }

    @Override
    public final void run() {
        // Each iteration moves at most one record into the database and handles at most one stored
        // row.
        while (!this.stopFlag.get()) {
            boolean hasNext = sendNext();
            if (this.stopFlag.get()) {
                break;
            }
            // true when the next pass should follow after a short pause
            boolean shortSleep = true;
            // Breaking out of recordHandled keeps shortSleep true and gives a 5-second pause;
            // breaking out of scan sets shortSleep from hasNext.
            recordHandled:
            {
                scan:
                {
                    if (!this.stopFlag.get()) {
                        // Pruning happens only when a pass starts and at most once per 600000 ms
                        // (ten minutes); setting the position to 0 starts that pass from the first
                        // row.
                        if (this.lastSwapTime < 0L && System.currentTimeMillis() - this.lastPruneTime > 600000L) {
                            this.lastSwapTime = 0L;
                            if (!this.stopFlag.get()) {
                                ConcurrentHashMap map = this.senderRegistry.cache;
                                if (map != null && !map.isEmpty()) {
                                    for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                                        String key = (String) iterator.next();
                                        if (this.stopFlag.get()) {
                                            break;
                                        }
                                        CacheWriter cacheWriter = (CacheWriter) map.get(key);
                                        if (cacheWriter == null || cacheWriter.state == null) {
                                            continue;
                                        }
                                        // Per-key cleanup for each key whose writer has a target,
                                        // with the configured retain count and an age of 604800000
                                        // ms (seven days).
                                        this.queueDb.cleanup(key, ConfigHolder.settings.getRetainCount(), 604800000L);
                                    }
                                }
                                // A second cleanup with a null key, a count of -1 and an age of
                                // 864000000 ms (ten days).
                                this.queueDb.cleanup(null, -1, 864000000L);
                            }
                            // Stamped even when a stop cut the key loop short, so no new prune is
                            // tried for another ten minutes.
                            this.lastPruneTime = System.currentTimeMillis();
                        }
                        // When offline no row is read, the interval resets to two minutes, and the
                        // iteration goes to the shortSleep = hasNext step.
                        boolean netOn = ModuleRegistry.networkChecker.isNetworkAvailable(this.context);
                        if (!netOn) {
                            this.retryInterval = 120000L;
                        } else {
                            LogDatabase database = this.queueDb;
                            long nextID = this.lastSwapTime;
                            CacheRecord next = null;
                            // The query runs under the database lock and takes one row with an id
                            // above the position in ascending order, so a pass visits each row at
                            // most once.
                            synchronized (database) {
                                if (database.isAvailable()) {
                                    Cursor cursor = null;
                                    try {
                                        cursor = database.database.query("queue", LogDatabase.DB_COLUMNS, "_id > ?",
                                                new String[]{String.valueOf(nextID)}, null, null, "_id ASC", "1");
                                        if (cursor.moveToNext()) {
                                            next = new CacheRecord();
                                            next.timestamp = cursor.getLong(0);
                                            next.data = cursor.getBlob(1);
                                            next.key = cursor.getString(2);
                                            cursor.getLong(3);
                                            next.retryCount = cursor.getInt(4);
                                            next.retryTime = cursor.getLong(5);
                                        }
                                    } catch (Exception ex) {
                                        // A failed query leaves next null, which is handled the
                                        // same as reaching the end of the pass.
                                        ex.toString();
                                    } finally {
                                        LogDatabase.closeCursor(cursor);
                                    }
                                }
                            }
                            if (next != null) {
                                // Moves the position forward. For example, position 7 and row id
                                // 12 give 12, and a row id that is not larger gives position plus
                                // one, so the next query always moves on.
                                if (this.lastSwapTime < next.timestamp) {
                                    this.lastSwapTime = next.timestamp;
                                } else {
                                    this.lastSwapTime = this.lastSwapTime + 1L;
                                }
                                byte[] data = next.data;
                                CacheWriter writer = null;
                                String primary = null;
                                boolean sent = false;
                                // Stays true only for a row with a null or empty payload; such a
                                // row is passed to updateRecord with arguments 0, 0 and true
                                // below, without any delivery.
                                boolean drop = true;
                                if (data != null && data.length > 0) {
                                    drop = false;
                                    writer = (CacheWriter) this.senderRegistry.cache.get(next.key);
                                    // A key with no registered writer, or a writer with no
                                    // target, leaves the row unchanged. The position has already
                                    // moved past it, so it waits until the next pass.
                                    if (writer == null || writer.state == null) {
                                        break recordHandled;
                                    }
                                    LogTarget target = writer.state;
                                    RetryRule rule = writer.listener;
                                    long now = System.currentTimeMillis();
                                    // Converts the configured retry interval from seconds to
                                    // milliseconds. The backoff grows linearly: with 30000 ms and
                                    // retryCount 3, the row is skipped until 90000 ms after its
                                    // retryTime.
                                    long minInt = ConfigHolder.settings.retryInterval() * 1000;
                                    if (rule != null) {
                                        // When uploads are to be skipped, the row counts as sent
                                        // without any delivery.
                                        if (ConfigHolder.settings.shouldSkipUpload()) {
                                            sent = true;
                                        } else {
                                            long minInterval = rule.target.minIntervalMillis;
                                            long cooldown = writer.cooldownMillis;
                                            // Per-writer rate limit. For example, with a minimum
                                            // interval of 10000 ms and the last send 4000 ms ago,
                                            // the row is left untouched and the thread pauses for
                                            // 5 seconds.
                                            if (minInterval > 0L && now - writer.lastSendTime < minInterval
                                                    || cooldown > 0L && now - writer.lastSendTime < cooldown) {
                                                break recordHandled;
                                            }
                                            // The send time is stamped as soon as both rate gates
                                            // pass, before the retry backoff check and before any
                                            // delivery.
                                            writer.lastSendTime = System.currentTimeMillis();
                                            if (minInt > 0L && next.retryCount > 0
                                                    && now - next.retryTime < minInt * next.retryCount) {
                                                break recordHandled;
                                            }
                                            primary = writer.path;
                                            List<String> fallbacks = ConfigHolder.settings.getFallbackUrls(target.name);
                                            // A null list leaves the row untouched; an empty list
                                            // still lets the primary path be tried.
                                            if (fallbacks == null) {
                                                break recordHandled;
                                            }
                                            try {
                                                boolean primaryAttempted = false;
                                                if (!TextUtils.isEmpty(primary)) {
                                                    sent = deliver(writer, primary, next.data);
                                                    primaryAttempted = true;
                                                }
                                                if (sent) {
                                                    writer.cooldownMillis = 0L;
                                                } else {
                                                    Iterator<String> it = fallbacks.iterator();
                                                    int idx = 0;
                                                    while (it.hasNext()) {
                                                        String str = it.next();
                                                        // With allowFallback false, fallbacks are tried only
                                                        // when no primary was attempted, and at most one,
                                                        // because a failed fallback sets primaryAttempted.
                                                        if (!rule.target.allowFallback && primaryAttempted) {
                                                            break;
                                                        }
                                                        if (this.stopFlag.get()) {
                                                            break recordHandled;
                                                        }
                                                        // Empty entries and entries equal to the primary are
                                                        // skipped but still counted in idx.
                                                        if (TextUtils.isEmpty(str) || str.equals(primary)) {
                                                            idx++;
                                                            continue;
                                                        }
                                                        sent = deliver(writer, str, next.data);
                                                        if (!sent) {
                                                            primaryAttempted = true;
                                                            idx++;
                                                            continue;
                                                        }
                                                        // A fallback that succeeds becomes the new primary
                                                        // and is saved to writer.path below.
                                                        primary = str;
                                                        break;
                                                    }
                                                    // every address failed or was skipped: back off before the next try
                                                    if (idx == fallbacks.size() && fallbacks.size() > 1) {
                                                        writer.cooldownMillis = ConfigHolder.settings.postInterval() * 1000L;
                                                    } else {
                                                        writer.cooldownMillis = 0L;
                                                    }
                                                }
                                            } catch (Throwable th) {
                                                // Any error from delivery is swallowed, and sent
                                                // keeps its last value.
                                                th.toString();
                                            }
                                        }
                                    } else {
                                        // Without a rule there is no rate limit or cooldown, and
                                        // every usable fallback is tried in order until one
                                        // succeeds.
                                        if (minInt > 0L && next.retryCount > 0
                                                && now - next.retryTime < minInt * next.retryCount) {
                                            break recordHandled;
                                        }
                                        primary = writer.path;
                                        List<String> fallbacks = ConfigHolder.settings.getFallbackUrls(target.name);
                                        if (fallbacks == null) {
                                            break recordHandled;
                                        }
                                        try {
                                            if (!TextUtils.isEmpty(primary)) {
                                                sent = deliver(writer, primary, next.data);
                                            }
                                            if (!sent) {
                                                for (String str : fallbacks) {
                                                    if (this.stopFlag.get()) {
                                                        break recordHandled;
                                                    }
                                                    if (!TextUtils.isEmpty(str)) {
                                                        if (str.equals(primary)) {
                                                            continue;
                                                        }
                                                        sent = deliver(writer, str, next.data);
                                                        if (sent) {
                                                            primary = str;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Throwable th) {
                                            th.toString();
                                        }
                                    }
                                }
                                // A stop after delivery leaves the row's stored state as it was.
                                if (this.stopFlag.get()) {
                                    break recordHandled;
                                }
                                // Handled after the stop check; only a row with no payload reaches
                                // this branch.
                                if (drop) {
                                    this.queueDb.updateRecord(next.timestamp, 0L, 0, true);
                                    break recordHandled;
                                }
                                if (sent) {
                                    writer.path = primary;
                                }
                                // When updateRecord returns true, the interval becomes
                                // retryInterval seconds × 1000 × (retryCount + 1), capped at
                                // 120000. For example, 20 s and retryCount 2 give 60000, and 50 s
                                // give 150000, which is capped to 120000.
                                if (this.queueDb.updateRecord(next.timestamp, 604800000L,
                                        ConfigHolder.settings.getRetainCount(), sent)) {
                                    long retryDelay = (long) (ConfigHolder.settings.retryInterval() * 1000) * (next.retryCount + 1);
                                    // A zero delay keeps the previous interval, which is still
                                    // capped.
                                    if (retryDelay > 0L) {
                                        this.retryInterval = retryDelay;
                                    }
                                    this.retryInterval = Math.min(120000L, this.retryInterval);
                                } else {
                                    this.retryInterval = 120000L;
                                }
                                // shortSleep stays true, so the next row follows after 5 seconds.
                                break recordHandled;
                            }
                            // A position of 0 here means the pass began with pruning and found no
                            // row at all, so the table's row count is checked.
                            if (this.lastSwapTime == 0L) {
                                LogDatabase database2 = this.queueDb;
                                long queryLen;
                                synchronized (database2) {
                                    if (!database2.isAvailable()) {
                                        queryLen = 0L;
                                    } else {
                                        Cursor cursor = null;
                                        String query = "select count(*) from queue";
                                        try {
                                            if (!TextUtils.isEmpty(null)) {
                                                query = new StringBuilder("select count(*) from queue")
                                                        .append(" ").append((String) null).toString();
                                            }
                                            cursor = database2.database.rawQuery(query, null);
                                            // Any query error counts as an empty table.
                                            queryLen = cursor.moveToNext() ? cursor.getLong(0) : 0L;
                                        } catch (Throwable th) {
                                            queryLen = 0L;
                                        }
                                        LogDatabase.closeCursor(cursor);
                                    }
                                }
                                // A zero interval makes the idle wait run with no timeout, unless
                                // hasNext asks for the short pause instead.
                                if (queryLen == 0L) {
                                    // nothing stored: wait until woken up
                                    this.retryInterval = 0L;
                                    break scan;
                                }
                            }
                            // A pass that found no row on its first query resets the wait to two
                            // minutes; otherwise the interval set by the last row is kept.
                            if (this.lastSwapTime == -1L) {
                                this.retryInterval = 120000L;
                            }
                            // Ends the pass, so the next query starts again from the first row.
                            this.lastSwapTime = -1L;
                        }
                    }
                }
                // Reached when offline, at the end of a pass, or on a stop; a non-empty in-memory
                // queue gives the 5-second pause instead of the longer wait.
                shortSleep = hasNext;
            }
            if (this.stopFlag.get()) {
                break;
            }
            // The 5-second sleep is not ended by a notify on sleepLock; an interrupt only prints
            // the trace and the loop goes on.
            if (shortSleep) {
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            // wait releases sleepLock while it waits, so another thread can take the lock and
            // notify it.
            synchronized (this.sleepLock) {
                try {
                    long interval = this.retryInterval;
                    if (interval == 0L) {
                        this.sleepLock.wait();
                    } else {
                        this.sleepLock.wait(interval);
                    }
                } catch (InterruptedException ignored) {
                    // an interrupt only wakes the loop
                }
            }
        }
    }
}
