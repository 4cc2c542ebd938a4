/*
 * Runnable that, when run, puts its event name and params into a SimpleEventData and sends it
 * through the LogDispatcher singleton.
 */
package sdk.apm.core;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.SimpleEventData;

import org.json.JSONObject;

public class SimpleEventPostTask implements Runnable {
  public final String eventName;
  public final JSONObject params;

  public SimpleEventPostTask(String eventName, JSONObject params) {
    this.eventName = eventName;
    this.params = params;
  }

  @Override public final void run() {
    LogDispatcher.getInstance().send(new SimpleEventData(this.eventName, this.params));
  }
}
