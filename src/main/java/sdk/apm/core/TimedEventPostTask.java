/*
 * Runnable that sends an EventLog with a caller-chosen event type, the given params and extra
 * params, and null header and body.
 */
package sdk.apm.core;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.EventLog;

import org.json.JSONObject;

public class TimedEventPostTask implements Runnable {
  public final int eventType;
  public final String eventName;
  public final JSONObject extraParams;
  public final JSONObject params;

  public TimedEventPostTask(String eventName, int eventType, JSONObject params,
      JSONObject extraParams) {
    this.eventName = eventName;
    this.eventType = eventType;
    this.params = params;
    this.extraParams = extraParams;
  }

  @Override public final void run() {
    LogDispatcher.getInstance()
        .send(new EventLog(this.eventName, this.eventType, this.params, null, null,
            this.extraParams));
  }
}
