// Stand-in for the Shanyan string helpers (com.chuanglan.shanyan_sdk.utils.StringTool), not served by any registry.
package com.chuanglan.shanyan_sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringTool {
    private StringTool() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** A result as the SDK's listeners receive it: {"code":..., "message":..., "innerDesc":...}. */
    public static String buildResult(int code, String message, String innerDesc) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("message", message);
            result.put("innerDesc", innerDesc);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result.toString();
    }
}
