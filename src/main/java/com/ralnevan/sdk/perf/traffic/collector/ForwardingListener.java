/*
 * Passes network request logs from the dispatcher to its TrafficRecorder. Logs are dropped while
 * the recorder is not enabled, and are written to the debug log first when debugging is on.
 */
package com.ralnevan.sdk.perf.traffic.collector;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.dd.bb.dispatch.LogListener;

import org.json.JSONObject;

public class ForwardingListener implements LogListener {
    public final TrafficRecorder recorder;

    public ForwardingListener(TrafficRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onLog(String url, JSONObject log) {
        if (!(this.recorder.enabled)) {
            return;
        }
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log("deliver ", url, log.toString());
        }
        this.recorder.onRequestLog(url, log);
    }
}
