/*
 * Buffers exception log payloads and hands them to background upload tasks. Before ApmDelegate's
 * OooO0o0 flag is set, records go to pendingQueue; afterwards, records whose switch is on go to
 * the pending list, which UploadTask drains. onTick submits a FlushTask that replays early
 * records, triggers uploads by count or age, and lifts an upload block. The singleton and the
 * pending list share the static lock.
 */
package cc.dd.ff.cc.cc.cc;

import android.text.TextUtils;

import cc.dd.dd.hh.UrlConfig;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import apm.sdk.runtime.thread.PeriodicTaskScheduler.TickListener;

import com.bytedance.apm.config.SlardarConfigManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 异常监控数据的缓存与上传
 */
public class ExceptionMonitor implements TickListener {
    // 缓存的待上传的数据
    public final LinkedList pending;

    // 待发送数据的队列
    public volatile PendingQueue pendingQueue;

    /**
     * Set by UploadTask after a 5xx response; while true, new records are dropped instead of
     * buffered.
     */
    public volatile boolean uploadBlocked;
    public volatile long blockedAt;

    // 上传时使用的公共 header
    public volatile JSONObject header;

    // 待上传的数据的数量
    public volatile int pendingCount;

    // 上一次 flush 的时间
    public volatile long lastFlushTime;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile ExceptionMonitor instance;

    public static String reportUrl = UrlConfig.exceptionReportUrl;

    public static final Object lock = new Object();

    public ExceptionMonitor() {
        pending = new LinkedList();
        // Registering in the constructor means the singleton receives ticks as soon as it exists.
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.addListener(this);
        this.pendingQueue = new PendingQueue();
    }

    public static ExceptionMonitor getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ExceptionMonitor();
                }
            }
        }
        return instance;
    }

    public final void recordException(String payload, String extra, boolean wrap) {
        try {
            if (TextUtils.isEmpty("core_exception_monitor") || TextUtils.isEmpty(payload)) {
                return;
            }

            // Wrapping parses payload as JSON; non-JSON input throws and is swallowed by the outer
            // catch, dropping the record.
            if (wrap) {
                JSONObject json = new JSONObject(payload);
                json.put("log_type", "log_exception");

                if (extra != null) {
                    // Extra text is capped at 10240 characters; a 12000-character string keeps its
                    // first 10240.
                    if (extra.length() > 10240) {
                        json.put("extraMessage", extra.substring(0, 10240));
                    } else {
                        json.put("extraMessage", extra);
                    }
                }
                payload = json.toString();
            }

            ApmDelegate delegate = ApmDelegate.g.OooO00o;
            if (!delegate.OooO0o0) {
                if (this.pendingQueue != null) {
                    PendingQueue queue = this.pendingQueue;
                    if (!queue.flushScheduled) {
                        synchronized (queue.items) {
                            // Size is checked before adding: at 41 items one is polled, so the
                            // queue never passes 41.
                            if (queue.items.size() > 40) {
                                queue.items.poll();
                            }

                            queue.items.add(new LogRecord(payload));
                        }
                    }
                }

            } else {
                boolean logTypeEnabled;
                SlardarConfigManagerImpl configManager;
                if (delegate.OooO0o0 && (configManager = delegate.OooO0Oo) != null) {
                    logTypeEnabled = configManager.getLogTypeSwitch("core_exception_monitor");
                } else {
                    logTypeEnabled = false;
                }
                boolean serviceEnabled;
                if (delegate.OooO0o0 && (configManager = delegate.OooO0Oo) != null) {
                    serviceEnabled = configManager.getServiceSwitch(extra);
                } else {
                    serviceEnabled = false;
                }
                if ((logTypeEnabled || serviceEnabled) && !this.uploadBlocked) {
                    boolean full;
                    synchronized (lock) {
                        int size = this.pending.size();
                        // full uses the size before adding, so the 21st record triggers an upload.
                        full = size >= 20;
                        this.pending.add(new LogRecord(payload));
                        this.pendingCount = size + 1;
                    }
                    if (full) {
                        // Stamping the time here keeps onTick's 20-minute rule from firing right
                        // after this upload.
                        this.lastFlushTime = System.currentTimeMillis();
                        PeriodicTaskScheduler.InstanceHolder.INSTANCE.submit(new UploadTask(this));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 定时回调方法
     */
    @Override
    public final void onTick(long frequency) {
        try {
            if (this.pendingQueue != null) {
                PendingQueue queue = this.pendingQueue;
                if (!queue.flushScheduled) {
                    if (ApmDelegate.g.OooO00o.OooO0o0) {
                        // Until the flag is seen FlushTask is resubmitted on every tick; after
                        // that it is submitted one last time.
                        queue.flushScheduled = true;
                    }

                    PeriodicTaskScheduler.InstanceHolder.INSTANCE.submit(new FlushTask(queue));
                }
            }

            // frequency now holds the current time; below, an upload starts when more than 20
            // records wait, or some wait and over 20 minutes passed since the last flush, such as
            // 5 records at 21 minutes.
            frequency = System.currentTimeMillis();
            // 20 分钟
            if (frequency - this.lastFlushTime > 1200000L && this.pendingCount > 0 || this.pendingCount > 20) {
                this.lastFlushTime = System.currentTimeMillis();
                PeriodicTaskScheduler.InstanceHolder.INSTANCE.submit(new UploadTask(this));
            }

            // 30 分钟
            if (this.uploadBlocked && frequency - this.blockedAt > 1800000L) {
                // The block ends on the first tick more than 30 minutes after blockedAt.
                this.uploadBlocked = false;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
