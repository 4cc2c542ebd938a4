/*
 * Click listener that closes the change-password activity it was given by calling finish, with no
 * prompt.
 */
package com.quavoro.setting.ui.changepwd;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ChangePwdActivity activity;

    public CloseClickListener(ChangePwdActivity changePwdActivity) {
        this.activity = changePwdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
