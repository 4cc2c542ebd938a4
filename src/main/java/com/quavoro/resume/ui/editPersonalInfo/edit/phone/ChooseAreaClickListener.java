/*
 * On click, opens the ChooseArea route from ModifyPhoneActivity with request code 456.
 * ModifyPhoneEventHandler variant 3 is registered for result code -1, which is the value of
 * Activity.RESULT_OK.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone;

import android.view.View;

import com.quavoro.baselibrary.router.RouterExtKt;
import com.xiaojinzi.component.impl.Router;

public final class ChooseAreaClickListener implements View.OnClickListener {
    public final ModifyPhoneActivity activity;

    public ChooseAreaClickListener(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ModifyPhoneActivity activity = this.activity;
        RouterExtKt.appPath(Router.INSTANCE.with(activity), "ChooseArea").requestCode(456).forwardForIntentAndResultCodeMatch(-1, new ModifyPhoneEventHandler(activity, 3));
    }
}
