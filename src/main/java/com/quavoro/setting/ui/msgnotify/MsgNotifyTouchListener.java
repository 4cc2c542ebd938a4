/*
 * Touch handler for a notification-setting switch: when the finger lifts, it inverts the switch's
 * current checked state and asks the activity's lazily obtained view model to store that value
 * under this listener's setting key.
 */
package com.quavoro.setting.ui.msgnotify;

import android.view.MotionEvent;
import android.view.View;


import com.quavoro.switchbutton.SwitchButton;

public final class MsgNotifyTouchListener implements View.OnTouchListener {

    public final SwitchButton switchButton;
    public final MsgNotifySettingActivity activity;
    public final String settingKey;

    public MsgNotifyTouchListener(SwitchButton switchButton, MsgNotifySettingActivity activity, String settingKey) {
        this.switchButton = switchButton;
        this.activity = activity;
        this.settingKey = settingKey;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        if (action == MotionEvent.ACTION_UP) {
            //action up
            boolean isEnable = !switchButton.isCheck();
            MsgNotifySettingVM viewModel = activity.getViewModelLazy().getValue();
            viewModel.setMsgNotifyState(settingKey, isEnable);
        }
        // Returning true consumes every event, including down and move, so the switch's own touch
        // handling never runs and only ACTION_UP has an effect.
        return true;
    }
}
