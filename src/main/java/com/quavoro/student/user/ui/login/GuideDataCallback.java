/*
 * Runs one of two follow-ups on the login screen, picked by the kind given at construction. Kind 0
 * closes the activity. Any other kind opens the soft keyboard on the first text field.
 */
package com.quavoro.student.user.ui.login;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class GuideDataCallback implements Runnable {

    public final int kind;
    public final LoginActivity activity;

    public GuideDataCallback(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                loginActivity.finish();
                return;
            default:
                KeyboardExtKt.showSoftInput(0, loginActivity.getBinding().editText);
                return;
        }
    }
}
