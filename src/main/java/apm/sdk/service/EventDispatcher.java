/*
 * Reports an event by posting a DispatchTask to the shared scheduler's event thread. Events
 * arriving before ApmGlobals is initialised are dropped.
 */
package apm.sdk.service;

import sdk.apm.core.ApmGlobals;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import apm.sdk.service.data.event.EventReporter;

import org.json.JSONObject;

public class EventDispatcher implements EventReporter {
  
  @Override
  public final void report(JSONObject data) {
    if (!ApmGlobals.isInitialized()) {
      return;
    }
    PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new DispatchTask(data));
  }
}
