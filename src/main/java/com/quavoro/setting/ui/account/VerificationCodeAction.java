/*
 * Deferred action that does nothing until invoked. Each invoke opens a new verification-code
 * dialog on the account settings activity, with a callback that carries the same activity, model
 * and account.
 */
package com.quavoro.setting.ui.account;

import com.quavoro.baselibrary.dialog.VerificationCodeDialog;
import com.quavoro.setting.model.AccountSettingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationCodeAction implements Function0<Unit> {
    public final AccountSettingActivity activity;
    public final AccountSettingModel model;
    public final String account;

    public VerificationCodeAction(AccountSettingActivity accountSettingActivity, AccountSettingModel accountSettingModel, String account) {
        this.activity = accountSettingActivity;
        this.model = accountSettingModel;
        this.account = account;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AccountSettingModel model = this.model;
        String account = this.account;
        AccountSettingActivity context = this.activity;
        // The activity serves both as the dialog's context and as the target inside the callback.
        VerificationCodeDialog.Companion.show2(context, new AccountVerifyCodeCallback(context, model, account));
        return Unit.INSTANCE;
    }
}
