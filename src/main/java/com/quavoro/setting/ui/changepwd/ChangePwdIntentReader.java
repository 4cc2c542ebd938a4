/*
 * Lazy supplier for the change-password activity whose type, fixed at construction, decides what
 * invoke does: read an intent extra or show a verification-code dialog. The return is a raw
 * Object, so callers must cast it to Boolean, Unit or String to match the type they built with.
 */
package com.quavoro.setting.ui.changepwd;

import com.quavoro.baselibrary.dialog.VerificationCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePwdIntentReader implements Function0 {
    public final int type;
    public final ChangePwdActivity activity;

    public ChangePwdIntentReader(ChangePwdActivity changePwdActivity, int type) {
        this.type = type;
        this.activity = changePwdActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Shared fallback for both string cases, so a missing area_code or tel extra yields an
        // empty string, never null.
        String result = "";
        ChangePwdActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // A missing "pwd is set" extra reads as false.
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("pwd is set", false));
            case 1:
                new VerificationCodeDialog(activity, new VerifyCodeCaptchaCallback(activity)).show();
                return Unit.INSTANCE;
            case 2:
                String areaCode = activity.getIntent().getStringExtra("area_code");
                if (areaCode != null) {
                    result = areaCode;
                }
                return result;
            // Any type other than 0, 1 or 2 reads the tel extra.
            default:
                String tel = activity.getIntent().getStringExtra("tel");
                if (tel != null) {
                    result = tel;
                }
                return result;
        }
    }
}
