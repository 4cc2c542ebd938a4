package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.switchbutton.SwitchButton;

/**
 * Holds the message notification settings views, including four switches and a tip container.
 */
public final class SetActivityMsgNotifySettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ShapeTextView actionText;

    public final AppCompatTextView hintText;

    public final LinearLayout contentLayout;

    public final CustomTitleBar titleBar;

    public final SwitchButton switch1;

    public final SwitchButton switch2;

    public final SwitchButton switch3;

    public final SwitchButton switch4;

    public final ShapeConstraintLayout tipLayout;

    /**
     * The switches are assigned in order, switch1 to switch4. Passing them in another order
     * compiles but ties each field to a different view.
     */
    public SetActivityMsgNotifySettingBinding(LinearLayout linearLayout, ShapeTextView shapeTextView, AppCompatTextView appCompatTextView, LinearLayout linearLayout2, CustomTitleBar customTitleBar, SwitchButton switchButton, SwitchButton switchButton2, SwitchButton switchButton3, SwitchButton switchButton4, ShapeConstraintLayout shapeConstraintLayout) {
        this.rootLayout = linearLayout;
        this.actionText = shapeTextView;
        this.hintText = appCompatTextView;
        this.contentLayout = linearLayout2;
        this.titleBar = customTitleBar;
        this.switch1 = switchButton;
        this.switch2 = switchButton2;
        this.switch3 = switchButton3;
        this.switch4 = switchButton4;
        this.tipLayout = shapeConstraintLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
