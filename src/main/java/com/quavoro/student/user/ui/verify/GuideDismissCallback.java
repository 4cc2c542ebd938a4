/*
 * Runnable with two actions on a VerifyCodeActivity, chosen by the index set at construction: 0
 * gives focus to the code input view, and any other index finishes the activity.
 */
package com.quavoro.student.user.ui.verify;


public final class GuideDismissCallback implements Runnable {
    public final int index;
    public final VerifyCodeActivity activity;

    public GuideDismissCallback(VerifyCodeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VerifyCodeActivity verifyCodeActivity = this.activity;
        switch (this.index) {
            case 0:
                VerifyCodeActivity.Companion companion = VerifyCodeActivity.Companion;
                // The binding is read through getBinding() when run, not when this callback is
                // built.
                verifyCodeActivity.getBinding().authCodeInputView.requestFocus();
                return;
            default:
                VerifyCodeActivity.Companion companion2 = VerifyCodeActivity.Companion;
                verifyCodeActivity.finish();
                return;
        }
    }
}
