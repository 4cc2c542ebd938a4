/*
 * Small org.json helpers. putLimit creates the module object when moduleKey is absent or not an
 * object, so putLimit(cfg, 5, "anr", "max") on {} gives {"anr":{"max":5}}.
 */
package com.ralnevan.insight.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Records a limit in a module's config: config[moduleKey][name] = limit.
     */
    public static void putLimit(JSONObject config, int limit, String moduleKey, String name) throws JSONException {
        JSONObject module = config.optJSONObject(moduleKey);
        if (module == null) {
            module = new JSONObject();
            config.put(moduleKey, module);
        }
        module.put(name, limit);
    }
}
