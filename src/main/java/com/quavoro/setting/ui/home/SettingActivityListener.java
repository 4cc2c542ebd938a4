/*
 * Serves three roles on the settings screen: touch handling for two switches, change handling for
 * the mobile-network autoplay switch, and window-inset padding. Only onSwitchTouch reads the type.
 * Touches write the new state to the activity's view model and may log an event through its page
 * tracker, or show a confirm dialog whose buttons go to SettingActionHandler.
 */
package com.quavoro.setting.ui.home;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavoro.baselibrary.dialog.TipsCommonDialog;
import com.quavoro.dalibrary.DAHelper;
import com.quavoro.setting_export.SettingConfig;
import com.quavoro.switchbutton.OnSwitchChangeListener;
import com.quavoro.switchbutton.OnSwitchTouchListener;

import java.util.Objects;

public final class SettingActivityListener implements OnApplyWindowInsetsListener, OnSwitchTouchListener, OnSwitchChangeListener {
    public final int type;
    public final SettingActivity activity;

    public SettingActivityListener(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override // com.quavoro.switchbutton.OnSwitchTouchListener
    public boolean onSwitchTouch(boolean isChecked) {
        SettingActivity settingActivity = this.activity;
        switch (this.type) {
            // The ViewModel always receives the negation of isChecked.
            case 1:
                if (isChecked) {
                    settingActivity.getViewModel().setSystemInviteSwitch(false);
                    return false;
                }
                settingActivity.getViewModel().setSystemInviteSwitch(true);
                return false;
            // Default covers every type except 1. With isChecked true, the view model gets false
            // and an event valued "1" is logged at once; with false, nothing is written here and
            // the buttons decide, using handler codes 8 for cancel and 9 for confirm.
            default:
                if (isChecked) {
                    settingActivity.getViewModel().setHideResume(false);
                    settingActivity.getDaPage().addEvent("Setup", "sxs_1000401", null, null, null, null, null, null, "1", null);
                    return false;
                }
                TipsCommonDialog tipsCommonDialog = new TipsCommonDialog(Objects.requireNonNull(settingActivity));
                tipsCommonDialog.setTitleText("隐藏简历");
                tipsCommonDialog.setMessage("隐藏简历后，您将不会被推荐给HR，除非您主动建立联系，否则HR无法查看您的简历，也无法与您沟通");
                tipsCommonDialog.setCancelButton("取消", new SettingActionHandler(settingActivity, 8));
                tipsCommonDialog.setPrimaryButton("确定", 0, new SettingActionHandler(settingActivity, 9));
                tipsCommonDialog.show();
                return true;
        }
    }

    @Override // com.quavoro.switchbutton.OnSwitchChangeListener
    public void onSwitchChanged(boolean isChecked) {
        // Unlike the touch handler, this stores isChecked itself and logs the opposite: true logs
        // "0", false logs "1".
        SettingConfig.Video.INSTANCE.setMobileNetworkAutoPlay(isChecked);
        this.activity.getDaPage().addEvent("Setup", "sxs_1000406", null, null, null, null, null, null, isChecked ? "0" : "1", null);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SettingActivity activity = this.activity;
        // system bar insets of the window
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The root view takes the top and side insets, and the bottom inset goes to secondLayout,
        // which keeps its other paddings; the insets are returned so they still reach child views.
        view.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, 0);
        View secondLayout = activity.getBinding().secondLayout;
        secondLayout.setPadding(secondLayout.getPaddingLeft(), secondLayout.getPaddingTop(), secondLayout.getPaddingRight(), systemBarInsets.bottom);
        return insets;
    }
}
