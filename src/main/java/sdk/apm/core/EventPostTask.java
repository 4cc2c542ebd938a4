/*
 * Runnable that sends an EventLog of type 0 with the given params and extra params, and null
 * header and body.
 */
package sdk.apm.core;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.EventLog;

import org.json.JSONObject;

public class EventPostTask implements Runnable {
  public final String eventName;
  public final JSONObject extraParams;
  public final JSONObject params;

  public EventPostTask(String eventName, JSONObject params, JSONObject extraParams) {
    this.eventName = eventName;
    this.params = params;
    this.extraParams = extraParams;
  }

  @Override public final void run() {
    LogDispatcher.getInstance()
        .send(new EventLog(this.eventName, 0, this.params, null, null, this.extraParams));
  }
}
