/*
 * Wraps an event name, category and params in a UiActionLog and sends it through the shared
 * LogDispatcher when run. The name becomes the action and the category becomes the page.
 */
package sdk.apm.core.trace.task;

import sdk.apm.core.log.BaseLogger;
import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.UiActionLog;

import org.json.JSONObject;

public class NetworkTraceTask implements Runnable {

    public final String eventName;
    public final String category;
    public final JSONObject params;

    public NetworkTraceTask(String eventName, String category, JSONObject params) {
        this.eventName = eventName;
        this.category = category;
        this.params = params;
    }

    @Override
    public final void run() {

        BaseLogger logger = LogDispatcher.getInstance();
        UiActionLog ebpfLog = new UiActionLog();
        ebpfLog.action = eventName;
        ebpfLog.page = category;
        ebpfLog.context = params;
        // No payload is sent; the params travel only as the context.
        ebpfLog.payload = null;
        logger.send(ebpfLog);
    }
}
