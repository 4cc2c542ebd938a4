/*
 * Click listener that finishes the find-password activity passed in, whatever view was clicked.
 */
package com.quavoro.student.user.ui.findpassword;

import android.view.View;

public final class FindPasswordFinishListener implements View.OnClickListener {
    public final FindPasswordActivity activity;

    public FindPasswordFinishListener(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
