/*
 * Wraps one of three privacy-agreement handlers as a Kotlin Function0 so Kotlin code can call it.
 * Kind 0 handles acceptance, kind 1 handles the agreement being shown, and any other kind handles
 * refusal. Each branch returns Unit.
 */
package com.quavoro.student.user.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyAgreementCallback implements Function0 {

    public final int kind;
    public final LoginActivity activity;

    public PrivacyAgreementCallback(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginActivity.onAgreementAccepted(this.activity);
                return Unit.INSTANCE;
            case 1:
                LoginActivity.onAgreementShown(this.activity);
                return Unit.INSTANCE;
            default:
                LoginActivity.onAgreementDeclined(this.activity);
                return Unit.INSTANCE;
        }
    }
}
