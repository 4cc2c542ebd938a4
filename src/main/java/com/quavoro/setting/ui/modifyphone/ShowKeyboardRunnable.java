/*
 * Runnable that opens the soft keyboard for the modify-phone screen's code input. It reads the
 * activity's binding only when it runs, so the binding must exist by then.
 */
package com.quavoro.setting.ui.modifyphone;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class ShowKeyboardRunnable implements Runnable {
    public final ModifyPhoneActivity activity;

    public ShowKeyboardRunnable(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ModifyPhoneActivity modifyPhoneActivity = this.activity;
        KeyboardExtKt.showSoftInput(0, modifyPhoneActivity.getBinding().codeInput);
    }
}
