/*
 * Base class for scheduled engine tasks. computeNextTime returns the next due time. When that time
 * has already passed, it first runs doWork, stamps lastRunTime, resets or increments failCount,
 * and then computes the time again. computeDelay adds only the normal interval for a PeriodicTask
 * while a session exists that is in the background or has a non-zero lastActiveTime. Otherwise it
 * waits 15 seconds when there is no network and runs at once when a retry is pending. After
 * failures it cycles through the retry intervals, and after a success it uses the normal interval.
 */
package analytics.sdk.core.engine;

import android.app.Application;

import monitor.core.runtime.log.ApmLogger;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;

public abstract class TimedTask {
    public final EventEngine engine;
    public boolean retryEnabled;
    /**
     * Volatile, so a write from any thread is seen by the next computeDelay, which consumes the
     * flag once.
     */
    public volatile boolean retryPending;
    public long lastRunTime;
    public int failCount;

    public abstract String getName(); // 任务名

    public abstract long getInterval(); // 执行间隔

    public abstract long[] getRetryIntervals(); // 返回失败的重试策略

    public abstract boolean doWork() throws JSONException;

    public TimedTask(EventEngine engine,long lastRunTime) {
        this.engine = engine;
        this.lastRunTime = lastRunTime;
    }
    public TimedTask(EventEngine engine) {
        this.engine = engine;
    }

    public final long computeNextTime() {
        long nexttime = computeDelay();
        // When the task is not yet due, nothing runs and the future time is returned unchanged.
        if (nexttime <= System.currentTimeMillis() ) {
            boolean success = false;
            try {
                success = doWork();
            } catch (Exception ex) {
                ApmLogger.logError(ex);
            } finally {
                // This stamp happens even when doWork throws, and a thrown exception counts as a
                // failure because success stays false.
                lastRunTime = System.currentTimeMillis();
                if (success) {
                    failCount = 0;
                } else {
                    failCount++;
                }
                ApmLogger.log(getName() + " worked:" + success, null);
            }
            nexttime = computeDelay();
        }
        return nexttime;
    }

    public final long computeDelay() {
        long delay;
        SessionManager session = engine.eventDate;
        if (session != null && (!session.foreground || session.lastActiveTime != 0) && this instanceof PeriodicTask) {
            delay = lastRunTime + getInterval();
        } else {
            // 刷新缓存的网络类型，超过 2 秒重新获取
            Application application = engine.application;
            NetworkUtils.NetworkType unknown = NetworkUtils.NetworkType.UNKNOWN;
            // The cached network type is fetched when it is UNKNOWN and refetched when its
            // timestamp is more than 2000 ms old.
            if (NetworkUtils.OooO00o == unknown) {
                NetworkUtils.OooO00o = NetworkUtils.OooO0OO(application);
            }
            if (System.currentTimeMillis() - NetworkUtils.OooO0O0 > 2000L) {
                NetworkUtils.OooO00o = NetworkUtils.OooO0OO(application);
                NetworkUtils.OooO0O0 = System.currentTimeMillis();
            }
            NetworkUtils.NetworkType networkType = NetworkUtils.OooO00o;
            if (networkType == unknown || networkType == NetworkUtils.NetworkType.NONE) {
                // This is 15 seconds from now, not from lastRunTime, so offline checks keep
                // sliding forward.
                delay = System.currentTimeMillis() + 15000;
            } else {
                if (retryPending) {
                    delay = 0; //立刻执行
                    // With lastRunTime at zero the result is 0, which is always in the past, so
                    // the next check runs the task.
                    lastRunTime = 0;
                    retryPending = false;
                } else {
                    if (failCount > 0) {
                        int i = failCount - 1;
                        long[] retryIntervals = getRetryIntervals();
                        // Example: with intervals {1000, 5000} and failCount 3, i is 2 and 2 % 2
                        // gives index 0, so the delay is 1000 ms. The array must not be empty.
                        delay = retryIntervals[i % retryIntervals.length];
                    } else {
                        delay = getInterval();
                    }
                }
                delay = lastRunTime + delay;
            }
        }
        return delay;
    }
}
