/*
 * Turns one finished network request into a NetLog and hands it to the network log filter. It then
 * writes the log's JSON, merged with the extra params, to the report logger. Any failure while
 * building or logging that JSON is caught, so this step never throws out of run.
 */
package sdk.apm.core.trace.task;

import monitor.core.common.util.report.ReportUtils;
import cc.dd.dd.bb.dispatch.NetworkLogFilter;
import cc.dd.dd.bb.model.NetLog;
import sdk.apm.core.perf.logging.ReportLogger;

import org.json.JSONObject;

public class NetworkEventTask implements Runnable {

    public final long startTime;
    public final long endTime;
    public final String url;
    public final String requestMethod;
    public final int statusCode;
    public final JSONObject params;

    public NetworkEventTask(long startTime, long endTime, String url, String requestMethod, int statusCode, JSONObject params) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
        this.requestMethod = requestMethod;
        this.statusCode = statusCode;
        this.params = params;
    }

    @Override
    public final void run() {
        NetLog netLog = new NetLog();
        netLog.service = "network";
        // Duration is end minus start: 1500 and 1200 give 300. The timestamp is the end time, not
        // the start.
        netLog.durationMs = endTime - startTime;
        netLog.timestamp = endTime;
        netLog.url = url;
        netLog.ip = requestMethod;
        netLog.traceCode = "";
        netLog.status = statusCode;
        netLog.extra = params;
        NetworkLogFilter.Holder.INSTANCE.send(netLog);

        try {
            final JSONObject json = netLog.toJson();
            // When the JSON is null, merging and logging are both skipped.
            if (json != null) {
                ReportUtils.mergeJson(json, netLog.extra);
                ReportLogger.INSTANCE.log(json.toString());
            }
        } catch (Throwable t) {

        }
    }


}
