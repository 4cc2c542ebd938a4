/*
 * Click listener that closes the settings activity it was given by calling finish, with no prompt.
 */
package com.quavoro.setting.ui.home;

import android.view.View;

public final class SettingCloseClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingCloseClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
