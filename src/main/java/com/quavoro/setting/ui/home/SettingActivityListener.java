package com.quavoro.setting.ui.home;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavoro.baselibrary.dialog.TipsCommonDialog;
import com.quavoro.dalibrary.DAHelper;
import com.quavoro.setting.databinding.SetActivitySettingBinding;
import com.quavoro.setting_export.SettingConfig;
import com.quavoro.switchbutton.OnSwitchChangeListener;
import com.quavoro.switchbutton.OnSwitchTouchListener;

import java.util.Objects;

/**
 * One listener class serves the switches and the window-inset handling. The type picks which
 * switch behaviour onSwitchTouch runs.
 */
public final class SettingActivityListener implements OnApplyWindowInsetsListener, OnSwitchTouchListener, OnSwitchChangeListener {
    public final int type;
    public final SettingActivity activity;

    public SettingActivityListener(SettingActivity settingActivity, int i) {
        this.type = i;
        this.activity = settingActivity;
    }

    @Override // com.quavoro.switchbutton.OnSwitchTouchListener
    public boolean onSwitchTouch(boolean z) {
        SettingActivity settingActivity = this.activity;
        switch (this.type) {
            // The ViewModel always receives the negation of z.
            case 1:
                int i = SettingActivity.DEFAULT_VALUE;
                if (z) {
                    settingActivity.getViewModel().updateSwitchSetting(false);
                    return false;
                }
                settingActivity.getViewModel().updateSwitchSetting(true);
                return false;
            default:
                int i2 = SettingActivity.DEFAULT_VALUE;
                // Unhiding applies at once and is tracked with "1". Hiding does not change the
                // setting here. It only opens a confirmation dialog whose buttons decide the
                // outcome.
                if (z) {
                    settingActivity.getViewModel().updateResumeHidden(false);
                    DAHelper.DAPage.track(settingActivity.daPage, "Setup", "sxs_1000401", null, null, null, null, null, null, "1", null, 1788);
                    return false;
                }
                TipsCommonDialog tipsCommonDialog = new TipsCommonDialog(Objects.requireNonNull(settingActivity));
                tipsCommonDialog.setTitleText("隐藏简历");
                tipsCommonDialog.setMessage("隐藏简历后，您将不会被推荐给HR，除非您主动建立联系，否则HR无法查看您的简历，也无法与您沟通");
                TipsCommonDialog.setCancelButton$default(tipsCommonDialog, null, new SettingActionHandler(settingActivity, 8), 1);
                TipsCommonDialog.setPrimaryButton$default(tipsCommonDialog, null, new SettingActionHandler(settingActivity, 9), 3);
                tipsCommonDialog.show();
                // True is returned only on the path that opens the dialog. Every other path
                // returns false.
                return true;
        }
    }

    @Override // com.quavoro.switchbutton.OnSwitchChangeListener
    public void onSwitchChange(boolean z) {
        int i = SettingActivity.DEFAULT_VALUE;
        // This runs for every instance whatever its type. The tracked value is inverted: "0" when
        // enabled, "1" when disabled.
        SettingConfig.Video.setMobileNetworkAutoPlay(z);
        DAHelper.DAPage.track(this.activity.daPage, "Setup", "sxs_1000406", null, null, null, null, null, null, z ? "0" : "1", null, 1788);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SettingActivity activity = this.activity;
        int i = SettingActivity.DEFAULT_VALUE;
        // system bar insets of the window
        Insets insetsIgnoringVisibility = cn.jiguang.ah.OooO00o_2.OooO0oo(view, "v", windowInsetsCompat, 7, "getInsets(...)");
        // The root view takes the left, top and right insets, with a bottom of 0. The bottom inset
        // goes to secondLayout instead, so only that layout is lifted above the navigation bar.
        view.setPadding(insetsIgnoringVisibility.left, insetsIgnoringVisibility.top, insetsIgnoringVisibility.right, 0);
        View secondLayout = ((SetActivitySettingBinding) activity.getBinding()).secondLayout;
        secondLayout.setPadding(secondLayout.getPaddingLeft(), secondLayout.getPaddingTop(), secondLayout.getPaddingRight(), insetsIgnoringVisibility.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
