package sdk.apm.core;

import sdk.apm.core.log.DebugLogger;
import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.EventLog;
import taltalor.agent.monitor.perf.logging.TaltaLorLogger;
import apm.sdk.runtime.switches.SwitchHolder;

import org.json.JSONObject;

public class FlushEventTask implements Runnable {
  @Override
  public final void run() {
    // An EventLog with every field null or zero is sent as is. After dispatch, its JSON, if any,
    // is also written to the TaltaLor log.
    EventLog eventLog = new EventLog(null, 0, null, null, null, null);
    LogDispatcher.getInstance().send(eventLog);
    if (ApmGlobals.isDebugEnabled()) {
      DebugLogger.log(
          "Receive:EventData null simple:"
              + SwitchHolder.service.getServiceSwitch(null));
    }
    JSONObject json = eventLog.toJson();
    if (json != null) {
      TaltaLorLogger.instance.log(json.toString());
    }
  }
}
