/*
 * Click handler that finishes the VerifyCodeActivity it was built with, no matter which view was
 * clicked.
 */
package com.quavoro.student.user.ui.verify;

import android.view.View;

public final class VerifyCodeCloseListener implements View.OnClickListener {
    public final VerifyCodeActivity activity;

    public VerifyCodeCloseListener(VerifyCodeActivity verifyCodeActivity) {
        this.activity = verifyCodeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyCodeActivity.Companion companion = VerifyCodeActivity.Companion;
        this.activity.finish();
    }
}
