/*
 * Opens one-key login when the login SDK reports its init status, but only for code 1022.
 */
package com.quavoro.student.user.ui.login;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public final class LoginInitCallback implements InitListener {

    public final LoginActivity activity;

    public LoginInitCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void getInitStatus(int code, String result) {
        // Any other code, failures included, returns without opening one-key login, so the screen
        // stays as it is.
        if (code != 1022) {
            return;
        }

        this.activity.openOneKeyLogin();
    }
}
