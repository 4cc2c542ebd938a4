/*
 * Keeps concurrent timed events and, at the end of a report cycle, sweeps them over the span since
 * the last flush. Each value's duration field is compared as an end time, with zero or less
 * meaning the event is still open. Ended or invalid entries are removed, entries starting after
 * the span are skipped, and the rest go to processEntry.
 */
package cc.dd.dd.ee.listener;

import com.bytedance.apm.core.ActivityLifeObserver;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cc.dd.dd.ee.listener.model.ThrowableInfo;

public abstract class IntervalTracker<T extends ThrowableInfo> implements ReportListener {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final String name;
    public long lastFlushTime;
    /**
     * 是否在前台
     */
    public boolean isForeground;

    public IntervalTracker(String name) {
        this.name = name;
        this.isForeground = ActivityLifeObserver.getInstance().isForeground();
    }

    /**
     * 遍历所有事件，清理无效和已结束的事件，统计落在区间内的事件
     */
    public void flushExpired(long nowTime, long timeLimit) {
        Iterator<?> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            ThrowableInfo thr = ((Map.Entry<?, T>) it.next()).getValue();
            final long duration = thr.duration;
            // 结束时间早于开始时间，视为无效数据
            if (0 < duration && duration < thr.timestamp) {
                it.remove();
                continue;
            }

            // 在统计区间开始前就已结束
            if (0 < duration && duration < nowTime) {
                it.remove();
                continue;
            }

            if (timeLimit < thr.timestamp) {
                continue;
            }
            processEntry(thr, nowTime, timeLimit);
        }
    }

    /**
     * 有事件且距上次统计超过10分钟时进行统计
     */
    @Override
    public final void onFinish() {
        long nowTime = System.currentTimeMillis();
        if (entries.size() != 0 && nowTime - lastFlushTime >= 10 * 60 * 1000) {
            // The previous flush time is passed as nowTime and the current time as timeLimit, so
            // those two parameters are the span's start and end.
            flushExpired(lastFlushTime, nowTime);
        }
        // This advances even when no flush ran, so a flush needs ten minutes between two
        // consecutive calls.
        lastFlushTime = nowTime;
    }

    /**
     * 每个event分类数据
     */
    public abstract void processEntry(ThrowableInfo thr, long nowTime, long timeLimit);
}
