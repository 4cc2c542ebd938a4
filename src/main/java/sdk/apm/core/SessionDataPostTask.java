/*
 * Runnable that turns a SessionData into an EventLog of type 0 and sends it through LogDispatcher.
 * The session's dimension becomes the header params and the task's params become the extra params.
 */
package sdk.apm.core;

import sdk.apm.core.logging.BaseLogger;
import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.EventLog;
import sdk.apm.core.session.SessionData;

import org.json.JSONObject;

public class SessionDataPostTask implements Runnable {
  public final SessionData event;
  public final JSONObject params;

  public SessionDataPostTask(SessionData event, JSONObject params) {
    this.event = event;
    this.params = params;
  }

  @Override public final void run() {
    BaseLogger dispatcher = LogDispatcher.getInstance();
    SessionData sessionData = this.event;
    String eventName = sessionData.eventName;
    EventLog eventLog = new EventLog();
    eventLog.eventName = eventName;
    eventLog.eventType = 0;
    // Plain params and body params stay null; the only content is the dimension and the extras.
    eventLog.params = null;
    eventLog.headerParams = sessionData.dimension;
    eventLog.bodyParams = null;
    eventLog.extraParams = this.params;
    dispatcher.send(eventLog);
  }
}
