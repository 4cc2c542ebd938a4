/*
 * Accumulates bytes for one business. add bumps both the per-source entry in details and the
 * running total, so total equals the sum of details while add is the only writer. toJson and
 * toJsonAbove serialize to {biz, usage, detail:[{source_id, usage}]}. A JSONException is swallowed
 * and the partly built object is returned.
 */
package com.ralnevan.sdk.perf.traffic.collector;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BizTrafficUsage {
    public long total = 0L;
    public final String biz;
    public final HashMap<String, Long> details;

    public BizTrafficUsage(String biz) {
        this.biz = biz;
        details = new HashMap<>();
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("biz", biz);
            json.put("usage", total);
            JSONArray detail = new JSONArray();
            if (details != null && details.size() > 0) {
                for (Map.Entry<String, Long> item : details.entrySet()) {
                    JSONObject source = new JSONObject();
                    source.put("source_id", item.getKey());
                    source.put("usage", item.getValue());
                    detail.put(source);
                }
            }
            json.put("detail", detail);
        } catch (JSONException e) {
        }
        return json;
    }
    /**
     * Lists only sources whose usage is at least minUsage, but "usage" still reports the full
     * total. For example, after add("a",10), add("a",5) and add("b",3), toJsonAbove(10) lists a
     * with 15 and keeps usage 18.
     */
    public final JSONObject toJsonAbove(long minUsage) {
        JSONObject json = new JSONObject();
        try {
            json.put("biz", biz);
            json.put("usage", total);
            JSONArray detail = new JSONArray();
            if (details != null && details.size() > 0) {
                for (Map.Entry<String, Long> item : details.entrySet()) {
                    if(item.getValue() < minUsage) {
                        continue;
                    }
                    JSONObject source = new JSONObject();
                    source.put("source_id", item.getKey());
                    source.put("usage", item.getValue());
                    detail.put(source);
                }
            }
            json.put("detail", detail);
        } catch (JSONException e) {
        }
        return json;
    }

    public final void add(String sourceId, long trafficBytes) {
        String key = sourceId;
        HashMap<String, Long> map = this.details;
        // A repeated sourceId adds to its stored value, so the map keeps one entry per source.
        if (map.containsKey(sourceId)) {
            map.put(key, map.get(key) + trafficBytes);
        } else {
            map.put(key, trafficBytes);
        }
        this.total = this.total + trafficBytes;
    }
}
