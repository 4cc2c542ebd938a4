/*
 * Copies AppLog's device id for one app id into the APM common params, only when those params
 * exist and their device_id is still empty; any error is printed and swallowed.
 */
package apm.core.monitor.insight;

import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;

import com.ralnevan.applog.AppLog;

public class DeviceIdFiller implements Runnable {
  public final String appId;

  public DeviceIdFiller(String appId) {
    this.appId = appId;
  }

  @Override
  public final void run() {
    try {
      if (ApmGlobals.getCommonParams() != null
          && TextUtils.isEmpty(ApmGlobals.getCommonParams().optString("device_id"))) {
        ApmGlobals.putCommonParam(
            "device_id", AppLog.getInstance(appId).getDid());
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
