package com.quavoro.resume.ui.editPersonalInfo.edit.phone;

import com.quavoro.baselibrary.dialog.VerificationCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationCodeAction implements Function0 {
    public final ModifyPhoneActivity activity;

    public VerificationCodeAction(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = ModifyPhoneActivity.DEFAULT_FLAG;
        int code = VerificationCodeDialog.DEFAULT_CODE;
        ModifyPhoneActivity activity = this.activity;
        // The dialog is shown on this activity, and its result goes to ModifyPhoneTicketHandler.
        // Unit is returned because Function0 needs a value.
        VerificationCodeDialog.Companion.show(activity, new ModifyPhoneTicketHandler(activity));
        return Unit.INSTANCE;
    }
}
