package sdk.apm.core;

import sdk.apm.core.log.DebugLogger;
import sdk.apm.core.logging.BaseLogger;
import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.FlutterLog;

import org.json.JSONObject;

public class FlutterEventTask implements Runnable {
  public final JSONObject params;

  /**
   * The params object is kept as given and sent later, so changes made before run are included.
   */
  public FlutterEventTask(JSONObject params) {
    this.params = params;
  }

  /**
   * Places the params in a FlutterLog and sends it through LogDispatcher. With debug on, it also
   * logs the params text, or an empty string when params are null.
   */
  @Override public final void run() {
    BaseLogger dispatcher = LogDispatcher.getInstance();
    FlutterLog flutterLog = new FlutterLog();
    JSONObject json = this.params;
    flutterLog.flutterData = json;
    dispatcher.send(flutterLog);
    if (ApmGlobals.isDebugEnabled()) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("Receive:FlutterData \n");
      String paramsText = json != null ? json.toString() : "";
      stringBuilder.append(paramsText);
      DebugLogger.log(stringBuilder.toString());
    }
  }
}
