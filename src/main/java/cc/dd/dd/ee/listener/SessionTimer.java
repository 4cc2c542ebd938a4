/*
 * Adds session timing to the interval tracker. While activeCount is positive, the time since
 * startTime is posted as a DurationReportTask span on each foreground change, on each flush, and
 * when the last session ends. A flush also counts kept events, sums their time inside the span,
 * and reports both scaled to ten minutes.
 */
package cc.dd.dd.ee.listener;

import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import cc.dd.dd.ee.listener.model.ThrowableInfo;

/**
 * 会话统计类
 * 1. 按前后台上报进行中的会话时长
 * 2. 按统计区间计算事件耗时和数量
 * 3. 上报统计结果
 */
public abstract class SessionTimer<T extends ThrowableInfo>
        extends IntervalTracker<T> implements ReportListener {

    public volatile int activeCount = 0;
    public long startTime;

    /**
     * 统计区间内的事件数量
     */
    public int eventCount;
    public long totalDuration;

    public SessionTimer(String name) {
        super(name);
    }

    /**
     * 统计上报逻辑
     */
    @Override
    public final void flushExpired(long nowTime, long timeLimit) {
        // These are reset on every flush, so report sees only this span's totals.
        eventCount = 0;
        totalDuration = 0;
        // 如果当前有进行中的会话，先上报已经过的时长
        if (activeCount > 0) {
            if (startTime > 0) {
                long now = System.currentTimeMillis();
                PeriodicTaskScheduler.INSTANCE.
                        post(new DurationReportTask(
                                this, isForeground, now - startTime));
                // Restarts the open span so the same time is not posted twice.
                startTime = now;
            }
        }
        // 遍历所有事件，统计耗时和数量
        super.flushExpired(nowTime, timeLimit);
        long now = System.currentTimeMillis();

        // 按10分钟折算后上报处理时间和事件数量
        double per_report_time = 1.0 * totalDuration / (now - lastFlushTime) * 60000.0 * 10;
        double per_report_count = 1.0 * eventCount / (now - lastFlushTime) * 60000.0 * 10;
        report(per_report_time, per_report_count);
    }

    /**
     * 统计单个事件落在统计区间内的耗时
     */
    @Override
    public final void processEntry(ThrowableInfo thr, long nowTime, long timeLimit) {
        eventCount++;
        long timestamp = thr.timestamp;
        long start = nowTime;
        // Clips the start to the span: an event that began before nowTime counts from nowTime.
        if (timestamp >= nowTime) {
            start = timestamp;
        }
        long end = timeLimit;
        // A positive end inside the span limits the end, and an open event runs to timeLimit. For
        // example, with a span of 1000 to 5000 and an event from 500 to 3000, accumulate gets 2500
        // and totalDuration gains 2000.
        if (thr.duration > 0 && timeLimit >= thr.duration) {
            end = thr.duration;
        }
        accumulate(thr, end - timestamp);
        // 累计耗时（需要进行区间过滤）
        long duration = end - start;
        if (duration > 0) {
            totalDuration += duration;
        }
    }

    /**
     * 结束一个进行中的会话，最后一个结束时上报时长
     */
    public final synchronized void decrementActive() {
        activeCount--;
        if (activeCount == 0) {
            long time = System.currentTimeMillis();
            PeriodicTaskScheduler.INSTANCE.
                    post(new DurationReportTask(
                            this, isForeground, time - startTime));
            // -1 marks that no span is open, so the startTime > 0 check in onStop then skips
            // posting.
            startTime = -1;
        }
    }

    /**
     * 切换到前台
     */
    @Override
    public final void onStart() {
        // 切换前先上报之前状态下的时长
        if (activeCount > 0) {
            long time = System.currentTimeMillis();
            // The task is posted before the flag flips, so the span is tagged with the state it
            // was spent in.
            PeriodicTaskScheduler.INSTANCE.
                    post(new DurationReportTask(
                            this, isForeground, time - startTime));
            startTime = time;
        }
        isForeground = true;
    }

    @Override
    public final void onStop() {
        if (activeCount > 0 && startTime > 0) {
            long time = System.currentTimeMillis();
            PeriodicTaskScheduler.INSTANCE.
                    post(new DurationReportTask(
                            this, isForeground, time - startTime));
            startTime = time;
        }
        isForeground = false;
    }

    /**
     * 累计单个事件的耗时
     */
    public abstract void accumulate(ThrowableInfo thr, long time);

    /**
     * 上报事件统计
     */
    public abstract void report(double duration, double count);
}
