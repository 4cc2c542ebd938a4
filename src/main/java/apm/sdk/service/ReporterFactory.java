/*
 * Supplies the event reporter as a new EventDispatcher on each create call.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.data.event.EventReporter;

public class ReporterFactory implements ServiceFactory<EventReporter> {
  
  @Override
  public final Object create() {
    return new EventDispatcher();
  }
}
