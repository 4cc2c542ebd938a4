// Stand-in for the Meiqia request controller under its minified name (com.meiqia.core.v6), whose static result
// forwarders the app's callbacks call: each hands the outcome on to the caller's callback.
package com.meiqia.core;

import com.meiqia.core.callback.OnGetClientCallback;
import com.meiqia.core.callback.SuccessCallback;

import java.util.Map;

import org.json.JSONObject;

import okhttp3.Response;

public class v6 {
    public static void forwardRequestFailure(v6 owner, int requestId, Map params, p6 callback, int code,
            String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    public static void forwardGetClientFailure(v6 owner, int requestId, String clientId, OnGetClientCallback callback,
            int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    public static void a(SuccessCallback callback, JSONObject response, Response rawResponse) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void a(SuccessCallback callback, int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }
}
