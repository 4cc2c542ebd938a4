/*
 * Rewrites a batch in place and returns the same object. Each entry of "list" has its "data" array
 * replaced by wrappers that hold the original log and its service. For example,
 * {"list":[{"data":[{"service":"x"}]}]} becomes data [{"payload":{"service":"x"},"log_type":"x"}].
 */
package apm.sdk.service;

import apm.sdk.service.api.log.LogConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogBatchConverter implements LogConverter {
  
  @Override
  public final JSONObject convert(JSONObject data) {
    try {
      // getJSONArray throws JSONException when "list" or an entry's "data" is missing; the catch
      // below returns data with the entries before that point already converted.
      JSONArray list = data.getJSONArray("list");
      if (list != null && list.length() > 0) {
        int count = list.length();
        for (int i = 0; i < count; ++i) {
          JSONObject item = list.optJSONObject(i);
          JSONArray items = item.getJSONArray("data");
          JSONArray updItems = new JSONArray();
          if (items != null && items.length() > 0) {
            int len = items.length();
            for (int j = 0; j < len; ++j) {
              JSONObject logObj = items.optJSONObject(j);
              
              JSONObject newObj = new JSONObject();
              newObj.put("payload", logObj);
              // A log without "service" makes opt return null, and put then leaves out log_type.
              newObj.put("log_type", logObj.opt("service"));
              
              updItems.put(newObj);
            }
          }
          item.put("data", updItems);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return data;
  }
}
