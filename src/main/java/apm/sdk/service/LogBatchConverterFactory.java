/*
 * Supplies the log converter as a new LogBatchConverter on each create call.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.api.log.LogConverter;

public class LogBatchConverterFactory
    implements ServiceFactory<LogConverter> {
  
  @Override
  public final Object create() {
    return new LogBatchConverter();
  }
}
