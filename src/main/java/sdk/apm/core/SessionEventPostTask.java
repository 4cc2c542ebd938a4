/*
 * Runnable that sends an EventLog of type 0 with its header, body and extra params as given. The
 * plain params slot is always null.
 */
package sdk.apm.core;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.EventLog;

import org.json.JSONObject;

public class SessionEventPostTask implements Runnable {
  public final JSONObject bodyParams;
  public final String eventName;
  public final JSONObject extraParams;
  public final JSONObject headerParams;

  public SessionEventPostTask(String eventName, JSONObject headerParams, JSONObject bodyParams,
      JSONObject extraParams) {
    this.eventName = eventName;
    this.headerParams = headerParams;
    this.bodyParams = bodyParams;
    this.extraParams = extraParams;
  }

  @Override public final void run() {
    LogDispatcher.getInstance()
        .send(
            new EventLog(this.eventName, 0, null, this.headerParams, this.bodyParams,
                this.extraParams));
  }
}
