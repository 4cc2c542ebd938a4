/*
 * Provides three login actions as a Function0, chosen by kind. Kind 0 builds a new OneLoginHelper
 * for the activity and returns it. Kind 1 continues the login flow. Any other kind opens the
 * verification-code dialog with an action that sends the code.
 */
package com.quavoro.student.user.ui.login;

import com.quavoro.baselibrary.dialog.VerificationCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyCheckCallback implements Function0 {

    public final int kind;
    public final LoginActivity activity;

    public PrivacyCheckCallback(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                // This branch returns the helper itself rather than Unit, so a caller of kind 0
                // receives an object.
                return new OneLoginHelper(loginActivity);
            case 1:
                LoginActivity.continueLogin(loginActivity);
                return unit;
            default:
                VerificationCodeDialog.Companion.show(loginActivity, new SendVerifyCodeAction(loginActivity));
                return unit;
        }
    }
}
