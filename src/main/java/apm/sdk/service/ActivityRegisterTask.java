/*
 * Registers EventObserver's singleton in ListenerRegistry, once per run, after the AsyncTask
 * delay. When the lifecycle feature flag is on at run time, it also registers a new
 * ActivityLifecycleListener with ActivityLifeObserver.
 */
package apm.sdk.service;

import apm.sdk.runtime.lifecycle.activity.ActivityLifecycleListener;
import apm.sdk.service.app.config.FeatureFlags;
import apm.sdk.service.common.task.AsyncTask;
import apm.sdk.service.data.event.EventObserver;
import apm.sdk.service.registry.ListenerRegistry;

import com.bytedance.apm.core.ActivityLifeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityRegisterTask extends AsyncTask {
  public ActivityRegisterTask(long delay) {
    super(delay);
  }
  
  @Override
  public final void run() {
    EventObserver observer = EventObserver.INSTANCE;
    CopyOnWriteArrayList listeners = ListenerRegistry.listeners;
    // Checking contains first stops a repeated run from adding the same observer a second time.
    if (!listeners.contains(observer)) {
      listeners.add(observer);
    }
    if (FeatureFlags.isLifecycleMonitorEnabled()) {
      ActivityLifeObserver.getInstance().register(
          new ActivityLifecycleListener()
      );
    }
  }
}
