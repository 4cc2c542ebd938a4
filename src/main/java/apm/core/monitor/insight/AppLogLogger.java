/*
 * Holds the initializer that created it, as the logger handed to AppLog.
 */
package apm.core.monitor.insight;

import com.ralnevan.applog.ILogger;

public class AppLogLogger implements ILogger {
  public final AppLogInitializer owner;

  public AppLogLogger(AppLogInitializer owner) {
    this.owner = owner;
  }
}
