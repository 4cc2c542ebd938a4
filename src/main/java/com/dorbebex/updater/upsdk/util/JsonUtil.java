/*
 * Null-tolerant accessors for org.json objects. Each catches every Throwable and returns a
 * fallback when the key is absent, the value has the wrong type, or the object itself is null.
 */
package com.dorbebex.updater.upsdk.util;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * Returns defaultValue when the key is missing or its value cannot be read as a long.
     */
    public static long getLong(String key, long defaultValue, JSONObject json) {
        long value = defaultValue;
        try {
            boolean result = json.has(key);
            if (result) {
                value = json.getLong(key);
            }
        } catch (Throwable localThrowable) {
            localThrowable.toString();
            "JsonKit".concat(":");
        }
        return value;
    }

    /**
     * Returns null when the key is missing or maps to something other than a JSON object.
     */
    public static JSONObject getJsonObject(String key, JSONObject json) {
        JSONObject result = null;
        try {
            boolean sources = json.has(key);
            if (sources) {
                JSONObject json2 = json.getJSONObject(key);
                result = json2;
            }
        } catch (Throwable localThrowable) {
            localThrowable.toString();
            "JsonKit".concat(":");
        }
        return result;
    }

    /**
     * Returns the empty string, not null, when the key is missing or the lookup fails.
     */
    public static String getString(String key, JSONObject json) {
        String result = "";
        try {
            boolean sources = json.has(key);
            if (sources) {
                String enumClazz = json.getString(key);
                result = enumClazz;
            }
        } catch (Throwable localThrowable) {
            localThrowable.toString();
            "JsonKit".concat(":");
        }
        return result;
    }
}
