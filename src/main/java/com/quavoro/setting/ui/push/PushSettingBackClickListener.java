/*
 * Click handler that finishes the given PushSettingActivity on any click, whichever view was
 * clicked.
 */
package com.quavoro.setting.ui.push;

import android.view.View;

public final class PushSettingBackClickListener implements View.OnClickListener {

    public final PushSettingActivity activity;
    public PushSettingBackClickListener(PushSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
