/*
 * When invoked, shows the verification code dialog through VerificationCodeDialog's show2 over
 * ModifyPhoneActivity, passing a ModifyPhoneTicketHandler bound to the same activity. It returns
 * Unit, so it fits wherever a Kotlin no-argument callback is expected.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone;

import com.quavoro.baselibrary.dialog.VerificationCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationCodeAction implements Function0<Unit> {
    public final ModifyPhoneActivity activity;

    public VerificationCodeAction(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ModifyPhoneActivity activity = this.activity;
        VerificationCodeDialog.Companion.show2(activity, new ModifyPhoneTicketHandler(activity));
        return Unit.INSTANCE;
    }
}
