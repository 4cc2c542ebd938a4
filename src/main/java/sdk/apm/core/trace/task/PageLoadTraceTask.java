/*
 * Sends a page_load_trace PerfEvent carrying the given params, with its traceCode set to the
 * current ConfigStore JSON. It then logs the event's JSON to the report logger.
 */
package sdk.apm.core.trace.task;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.PerfEvent;
import sdk.apm.core.perf.logging.ReportLogger;
import cc.dd.ee.bb.cc.ConfigStore;

import org.json.JSONObject;

public class PageLoadTraceTask implements Runnable {

    public final JSONObject params;

    public PageLoadTraceTask(JSONObject params) {
        this.params = params;
    }

    @Override
    public final void run() {

        PerfEvent perfEvent = new PerfEvent("page_load_trace",  "", "", null, null, params);
        perfEvent.traceCode = ConfigStore.getInstance().toJson();
        LogDispatcher.getInstance().send(perfEvent);

        // The event has already been dispatched at this point, so this logging only adds to it. A
        // null body is skipped and any Throwable is caught.
        try {
            JSONObject body = perfEvent.toJson();
            if (body != null) {
                ReportLogger.INSTANCE.log(body.toString());
            }
        } catch (Throwable t) {

        }
    }
}
