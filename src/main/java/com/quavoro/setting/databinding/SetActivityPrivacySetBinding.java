package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.switchbutton.SwitchButton;

/**
 * Holds the privacy settings views: one switch plus its title and description text.
 */
public final class SetActivityPrivacySetBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final SwitchButton privacySwitch;

    public final CustomTitleBar titleBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    /**
     * The two AppCompatTextView parameters differ only by position. The first becomes titleText
     * and the second descText.
     */
    public SetActivityPrivacySetBinding(LinearLayout linearLayout, SwitchButton switchButton, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = linearLayout;
        this.privacySwitch = switchButton;
        this.titleBar = customTitleBar;
        this.titleText = appCompatTextView;
        this.descText = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
