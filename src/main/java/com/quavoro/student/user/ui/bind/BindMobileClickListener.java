/*
 * Handles two clicks of the bind-mobile screen by mode. Mode 0 sends a back press through the
 * activity's OnBackPressedDispatcher, so any registered back callbacks run. Any other mode logs an
 * analytics event, then routes to the area chooser with request code 456. A second
 * BindMobileCallbacks in mode 2 handles that result only on code -1, which is Activity.RESULT_OK.
 */
package com.quavoro.student.user.ui.bind;

import android.view.View;

import com.quavoro.dalibrary.DAHelper;
import com.xiaojinzi.component.impl.Router;


/**
 * Click handling of {@link BindMobileActivity}: back navigation or area selection, chosen by {@link #mode}.
 */
public final class BindMobileClickListener implements View.OnClickListener {
    public final int mode;
    public final BindMobileActivity activity;

    public BindMobileClickListener(BindMobileActivity bindMobileActivity, int mode) {
        this.mode = mode;
        this.activity = bindMobileActivity;
    }

    @Override
    public final void onClick(View view) {
        BindMobileActivity bindMobileActivity = this.activity;
        switch (this.mode) {
            case 0:
                bindMobileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                DAHelper.Companion.addEvent$app("glsjh", "Login", "sxs_1000288", null, null, null, null, null, null, null, null);
                Router.INSTANCE.with(bindMobileActivity).host("app").path("ChooseArea").requestCode(456).forwardForIntentAndResultCodeMatch(-1, new BindMobileCallbacks(bindMobileActivity, 2));
                return;
        }
    }
}
