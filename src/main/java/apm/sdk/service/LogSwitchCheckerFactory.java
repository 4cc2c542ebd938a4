/*
 * Supplies the log filter as a new LogSwitchChecker on each create call.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.api.log.LogFilter;

public class LogSwitchCheckerFactory implements ServiceFactory<LogFilter> {
  
  @Override
  public final Object create() {
    return new LogSwitchChecker();
  }
}
