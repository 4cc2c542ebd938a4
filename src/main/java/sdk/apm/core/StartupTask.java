/*
 * Runnable that records a startup time window with a new NetworkMonitor. It gives the monitor a
 * LocalStore opened on the application when one was supplied. Any Exception thrown during this is
 * swallowed, so a failed recording leaves no trace.
 */
package sdk.apm.core;

import android.app.Application;

import sdk.apm.core.net.NetworkMonitor;
import sdk.apm.core.store.LocalStore;

public class StartupTask implements Runnable {
  public final Application application;
  public final boolean enabled;
  public final long endTime;
  public final long startTime;

  public StartupTask(Application application, long startTime, long endTime, boolean enabled) {
    this.application = application;
    this.startTime = startTime;
    this.endTime = endTime;
    this.enabled = enabled;
  }

  @Override public final void run() {
    try {
      Object lock = NetworkMonitor.lock;
      Application application = this.application;
      NetworkMonitor monitor = new NetworkMonitor();
      if (application != null) {
        // Without an application, store keeps whatever value NetworkMonitor's constructor gave it.
        monitor.store = LocalStore.open(application);
      }
      monitor.recordStartup(startTime, endTime, enabled);
    } catch (Exception ignored) {
    }
  }
}
