/*
 * Runnable that, when run, puts its event name and params into a CommonLog and sends it through
 * the LogDispatcher singleton.
 */
package sdk.apm.core;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.CommonLog;

import org.json.JSONObject;

public class ReceiveEventPostTask implements Runnable {
  public final String eventName;
  public final JSONObject params;

  public ReceiveEventPostTask(String eventName, JSONObject params) {
    this.eventName = eventName;
    this.params = params;
  }

  @Override public final void run() {
    LogDispatcher.getInstance().send(new CommonLog(this.eventName, this.params));
  }
}
