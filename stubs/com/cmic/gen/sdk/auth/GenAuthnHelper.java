// Stand-in for the China Mobile one-tap auth SDK (com.cmic.gen.sdk.auth.GenAuthnHelper), not served by any registry.
// The carrier's gateway is not reachable here: every token request answers with a failure (no token).
package com.cmic.gen.sdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    /** The result code of a request that found no carrier gateway. */
    public static final int RESULT_NO_GATEWAY = 100000;

    public void setOverTime(long overTimeMillis) {
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", RESULT_NO_GATEWAY);
            result.put("resultDesc", "no carrier gateway");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(RESULT_NO_GATEWAY, result);
    }

    /** No login page was opened, so there is none to close. */
    public void quitAuthActivity() {
    }
}
