/*
 * Click handler that finishes the given ResetPwdActivity on any click, whichever view was clicked.
 */
package com.quavoro.setting.ui.resetpwd;

import android.view.View;

public final class ResetPwdBackClickListener implements View.OnClickListener {

    public final ResetPwdActivity activity;
    public ResetPwdBackClickListener(ResetPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
