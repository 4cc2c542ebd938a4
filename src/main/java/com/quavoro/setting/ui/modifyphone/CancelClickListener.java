/*
 * Cancel handler for the modify-phone screen. It sets result code 0, the value of
 * Activity.RESULT_CANCELED, before finishing, so the caller receives that result.
 */
package com.quavoro.setting.ui.modifyphone;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ModifyPhoneActivity activity;

    public CancelClickListener(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ModifyPhoneActivity modifyPhoneActivity = this.activity;
        modifyPhoneActivity.setResult(0);
        modifyPhoneActivity.finish();
    }
}
