/*
 * Names every thread it creates Apm_Normal; PeriodicTaskScheduler.submit uses it for its executor.
 */
package apm.sdk.runtime.thread;

import java.util.concurrent.ThreadFactory;

public class NormalThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable r) {
    return new Thread(r, "Apm_Normal");
  }
}
