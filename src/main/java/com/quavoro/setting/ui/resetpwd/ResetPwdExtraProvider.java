/*
 * Supplies one string extra from the reset-password activity's launching intent, chosen by the
 * index given at construction.
 */
package com.quavoro.setting.ui.resetpwd;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ResetPwdExtraProvider implements Function0 {
    public final int keyIndex;
    public final ResetPwdActivity activity;

    public ResetPwdExtraProvider(ResetPwdActivity activity, int keyIndex) {
        this.keyIndex = keyIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        String value;
        switch (keyIndex) {
            case 0:
                value = activity.getIntent().getStringExtra("key_account");
                break;
            case 1:
                value = activity.getIntent().getStringExtra("key_verify_code");
                break;
            // Index 2 and any other value, for example 5, fall through to the area code extra.
            case 2:
            default:
                value = activity.getIntent().getStringExtra("key_area_code");
                break;
        }
        // A missing extra yields an empty string, so callers never receive null.
        return value != null ? value : "";
    }
}
