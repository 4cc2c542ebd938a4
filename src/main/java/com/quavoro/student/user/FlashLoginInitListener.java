/*
 * Handles the flash-login SDK's init result: it stores in a static application flag whether the
 * code was 1022, then passes the code and message on to an optional callback.
 */
package com.quavoro.student.user;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.quavoro.student.user.ui.login.LoginInitCallback;

public final class FlashLoginInitListener implements InitListener {

    public final LoginInitCallback loginCallback;

    public FlashLoginInitListener(LoginInitCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public final void getInitStatus(int code, String result) {
        // Any other code resets the flag to false.
        StuUserApplication.isFlashLoginInited = code == 1022;
        LoginInitCallback loginInitCallback = this.loginCallback;
        if (loginInitCallback != null) {
            loginInitCallback.getInitStatus(code, result);
        }
    }
}
