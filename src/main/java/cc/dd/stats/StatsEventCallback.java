/*
 * Upload callback that logs each result and counts its calls in a caller-supplied one-element
 * array. It passes any exception to the exception reporter only once the call succeeds or is at
 * least the second attempt.
 */
package cc.dd.stats;

import monitor.core.common.util.report.ReportUtils;
import sdk.apm.core.ExceptionReporter;
import sdk.internal.monitor.stats.upload.StatsUploader;

import org.json.JSONObject;

public class StatsEventCallback implements StatsUploader.Callback {
    public final int[] attempts;

    public StatsEventCallback(int[] attempts) {
        this.attempts = attempts;
    }

    public final void report(boolean success, int code, Exception exception, JSONObject info) {
        ReportUtils.logDebugMessage(ReportUtils.putResultInfo(success, code, exception, info).toString());
        // Increments the caller's counter in place, so the first call sets it to 1 and the second
        // to 2.
        int numAttempts = ++attempts[0];
        // A failed first attempt is not reported yet; it may still be retried.
        if (success || numAttempts >= 2) {
            // A failed first call (count 1) reports nothing; a later call that carries an
            // exception is reported.
            if (exception != null) {
                ExceptionReporter reporter = ExceptionReporter.Holder.instance;
                reporter.reportException(exception, "apm_event_stats_alog_fail");
            }
        }
    }
}
