/*
 * Watches AppLog id events for one app id and, once AppLog reports a device id, posts a
 * DeviceIdFiller to the periodic task scheduler so the common params receive it.
 */
package apm.core.monitor.insight;

import android.text.TextUtils;

import apm.sdk.runtime.thread.PeriodicTaskScheduler;

import com.ralnevan.applog.AppLog;
import com.ralnevan.applog.IDataObserver;
import com.bytedance.apm.insight.ApmInsight;

/**
 * Both callbacks post a DeviceIdFiller, but only when AppLog for this app id returns a non-empty
 * did.
 */
public class DeviceIdObserver implements IDataObserver {
  public final String appId;

  public DeviceIdObserver(ApmInsight apmInsight, String appId) {
    this.appId = appId;
  }

  @Override
  public final void onIdLoaded(String did, String iid, String ssid) {
    String id = appId;
    // The did argument is not read; the check asks AppLog for its current did for this app id
    // instead.
    if (!TextUtils.isEmpty(AppLog.getInstance(id).getDid())) {
      PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new DeviceIdFiller(id));
    }
  }

  @Override
  public final void onRemoteIdGet(
      boolean changed,
      String oldDid,
      String newDid,
      String oldIid,
      String newIid,
      String oldSsid,
      String newSsid) {
    String id = appId;
    // All the old and new ids and the changed flag are ignored, so each event with a did reposts a
    // filler; the filler itself writes only once device_id is empty.
    if (!TextUtils.isEmpty(AppLog.getInstance(id).getDid())) {
      PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new DeviceIdFiller(id));
    }
  }
}
