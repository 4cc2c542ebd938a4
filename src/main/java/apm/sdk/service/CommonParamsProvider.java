/*
 * Builds a JSON object of user, device and session identifiers read from ApmGlobals.DEVICE_INFO.
 * When that is null, it returns an empty object. An exception stops the filling and returns the
 * keys put so far.
 */
package apm.sdk.service;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.prefs.DeviceIdProvider;

import org.json.JSONObject;

public class CommonParamsProvider extends BaseParamsProvider {
  
  public final JSONObject getCommonParams() {
    JSONObject props = new JSONObject();
    try {
      DeviceIdProvider deviceInfo = ApmGlobals.DEVICE_INFO;
      if (deviceInfo != null) {
        // org.json removes the key when put receives a null value, so absent identifiers leave no
        // key.
        props.put("user_unique_id", deviceInfo.getUserUniqueId());
        props.put("ab_sdk_version", ApmGlobals.DEVICE_INFO.getAbSdkVersion());
        props.put("ssid", ApmGlobals.DEVICE_INFO.getSsid());
        props.put("user_id", ApmGlobals.DEVICE_INFO.getUserId());
        props.put("device_id", ApmGlobals.DEVICE_INFO.getDid());
      }
    } catch (Exception ignored) {
    }
    return props;
  }
}
