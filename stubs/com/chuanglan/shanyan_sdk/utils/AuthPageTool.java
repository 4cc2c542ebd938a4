// Stand-in for the Shanyan login page helpers (com.chuanglan.shanyan_sdk.utils.AuthPageTool), not served by any
// registry. The login page cannot open here (no carrier gateway), so starting it reports that through AuthManager.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.manager.AuthManager;

import org.json.JSONObject;

public final class AuthPageTool {
    private AuthPageTool() {
    }

    public static void startAuthPage(Context context, String operator, String accessCode, String mobile,
            String gatewayAuth, boolean finishOnResult, long clickTime, long endTime, long startTime) {
        AuthManager.getInstance().openLoginAuth(3, operator, endTime, startTime);
    }

    /** The description in a carrier's answer. */
    public static String getResultDesc(JSONObject result) {
        return result == null ? "" : result.optString("resultDesc", result.optString("desc"));
    }
}
