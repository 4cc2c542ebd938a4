// Stand-in for the Shanyan login flow manager (com.chuanglan.shanyan_sdk.manager.AuthManager), not served by any
// registry. No carrier gateway is reachable here, so opening the login page fails, and every result goes to the
// open listener of OneKeyLoginManager.
package com.chuanglan.shanyan_sdk.manager;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.utils.StringTool;

public final class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void resetState() {
    }

    public void openLoginAuth(int processType, String operator, long endTime, long startTime) {
        OneKeyLoginManager.getInstance().notifyOpenResult(OneKeyLoginManager.CODE_UNAVAILABLE,
                StringTool.buildResult(OneKeyLoginManager.CODE_UNAVAILABLE, "one-tap login is not available",
                        "openLoginAuth: no carrier gateway for " + operator));
    }

    public void notifyResult(int code, String operator, int processType, String step, String status, String result,
            String time, long endTime, long startTime, String innerCode, String innerDesc, boolean finish,
            boolean report) {
        OneKeyLoginManager.getInstance().notifyOpenResult(code, result);
    }
}
