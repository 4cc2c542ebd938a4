/*
 * Tracks a task's back-off and pauses reporting after a failure. The constructor builds the task's
 * Worker from a LogTarget and a RetryRule bound to this state. scheduleRetry raises the interval
 * on each call, from 5 to 15 to 30 minutes, and then stays at 30. A retry-on-fail call jumps
 * straight to 30 minutes with count 3. It then pauses the shared ReportManager for that interval,
 * and a 30-minute interval also makes EventWriter reject writes.
 */
package cc.dd.dd.v.dd;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.v.ReportManager;

public class RetryState {
    public int retryCount;
    /**
     * Volatile, so EventWriter.writeEvent sees the latest interval when it compares it with 30
     * minutes.
     */
    public volatile long retryIntervalMillis;
    public boolean uploading;
    public final Worker worker;

    public RetryState(String taskId) {
        LogTarget logTarget = new LogTarget(taskId);
        RetryRule retryRule = new RetryRule(this);
        this.worker = new Worker(this, ApmGlobals.application, logTarget, retryRule);
    }

    public static void scheduleRetry(RetryState retryState, boolean isRetryOnFail) {
        if (isRetryOnFail) {
            retryState.retryIntervalMillis = 30 * 60 * 1000;
            retryState.retryCount = 3;
        } else {
            int i = retryState.retryCount;
            if (i == 0) {
                retryState.retryIntervalMillis = 5 * 60 * 1000;  // 5 minutes
                retryState.retryCount = i + 1;
            } else if (i == 1) {
                retryState.retryIntervalMillis = 15 * 60 * 1000;  // 15 minutes
                retryState.retryCount = i + 1;
            } else if (i == 2) {
                retryState.retryIntervalMillis = 30 * 60 * 1000;  // 30 minutes
                retryState.retryCount = i + 1;
            } else {
                retryState.retryIntervalMillis = 30 * 60 * 1000;  // 30 minutes
                retryState.retryCount = i + 1;
            }
        }
        // Pause reporting for the chosen interval
        ReportManager reportManager = ReportManager.Holder.INSTANCE;
        long intervalMillis = retryState.retryIntervalMillis;
        reportManager.running = false;
        reportManager.paused = true;
        reportManager.pauseStartMillis = System.currentTimeMillis();
        reportManager.pauseDurationMillis = intervalMillis;
    }
}
