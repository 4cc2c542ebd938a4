/*
 * Decides whether a log payload may be sent, using a switch config keyed by scene number. Payloads
 * whose service is "event_log" are looked up by event_name under "service_monitor"; the others are
 * looked up by service under "other". Null inputs, a missing section or an exception keep the
 * current verdict, which starts as true.
 */
package apm.sdk.service;

import apm.sdk.service.api.log.LogFilter;
import cc.dd.ee.kk.AppContext;

import org.json.JSONObject;

public class LogSwitchChecker implements LogFilter {
  
  @Override
  public final boolean isAllowed(JSONObject payload, int scene,
                                 JSONObject switchConfig) {
    
    boolean allow = true;
    
    // The do/while(false) lets each break jump straight to the return with the verdict reached so
    // far.
    do {
      if (payload == null || switchConfig == null) {
        break;
      }
      
      try {
        String sceneKey = String.valueOf(scene);
        String eventName = payload.optString("service");
        
        synchronized (this) {
          if ("event_log".equals(eventName)) {
            eventName = payload.optString("event_name");
            JSONObject monitorConfig =
                switchConfig.optJSONObject("service_monitor");
            if (monitorConfig == null) {
              break;
            }
            // A missing "default" counts as 1, and any value other than 1 denies. With
            // {"other":{"default":0,"3":{"net":1}}} and service "net", scene 3 allows, while scene
            // 5 has no entry and is denied.
            allow = monitorConfig.optInt("default", 1) == 1;
            JSONObject sceneConfig =
                monitorConfig.optJSONObject(sceneKey);
            // An entry of -1 is treated the same as no entry, so the section default stands.
            if (sceneConfig == null
                || sceneConfig.optInt(eventName, -1) == -1) {
              break;
            }
            allow = (sceneConfig.optInt(eventName, -1) == 1);
            
          } else {
            JSONObject monitorConfig = switchConfig.optJSONObject("other");
            if (monitorConfig == null) {
              break;
            }
            allow = monitorConfig.optInt("default", 1) == 1;
            JSONObject sceneConfig =
                monitorConfig.optJSONObject(sceneKey);
            if (sceneConfig == null
                || sceneConfig.optInt(eventName, -1) == -1) {
              break;
            }
            allow = (sceneConfig.optInt(eventName, -1) == 1);
            
          }
        }
        
      } catch (Exception e) {
      }
    } while (false);
    
    if (AppContext.debugEnabled && payload != null) {
      payload.toString();
    }
    return allow;
  }
}
