/*
 * Converts spans recorded in a shared static map into JSON objects appended to a caller's array.
 * export copies the map first, so spans added during the loop are neither written nor removed;
 * afterwards it removes only the copied entries.
 */
package cc.dd.dd.trace;

import apm.core.monitor.battery.BatteryLogSummary;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpanExporter {
    public static final ConcurrentHashMap spans = new ConcurrentHashMap<String, BatteryLogSummary>(4);

    /**
     * 记录耗时的trace信息
     */
    public static void export(JSONArray traceSpans) {
        // Entries are keyed "module#span" and appended to traceSpans; the entries taken here are
        // always removed from the map afterwards, even when a JSONException stops the loop partway.
        ConcurrentHashMap map = spans;
        if (map != null) {
            Map snapshot = new HashMap(map);
            try {
                if (!snapshot.isEmpty()) {
                    Set<Map.Entry> set = snapshot.entrySet();
                    for (Map.Entry entry : set) {
                        String key = (String) entry.getKey();
                        BatteryLogSummary value = (BatteryLogSummary) entry.getValue();
                        JSONObject object = new JSONObject();
                        // Trailing empty parts are dropped: "net#load" gives module net and span
                        // load, "load" or "load#" gives span name only, "#load" gives an empty
                        // module, and "a#b#c" gives neither name, though times are still written.
                        String[] spansName = key.split("#");
                        if (spansName.length == 2) {
                            object.put("module_name", spansName[0]);
                            object.put("span_name", spansName[1]);
                        } else if (spansName.length == 1) {
                            object.put("span_name", spansName[0]);
                        }
                        object.put("start", value.startTime);
                        object.put("end", value.endTime);
                        object.put("thread", value.path);
                        traceSpans.put(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                for (Object o : snapshot.entrySet()) {
                    Map.Entry taken = (Map.Entry) o;
                    // The two-argument remove deletes an entry only if its value is unchanged, so
                    // a span replaced after the copy stays for the next export.
                    map.remove(taken.getKey(), taken.getValue());
                }
            }
        }
    }
}
