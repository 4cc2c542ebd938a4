// Stand-in for the ByteDance APM 6 JSON helper (com.bytedance.apm6.util.JsonUtils), not served by any registry.
package com.bytedance.apm6.util;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean isEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }
}
