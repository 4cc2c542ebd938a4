package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.switchbutton.SwitchButton;

/**
 * Binding for the tree hole settings screen. It stores references only.
 */
public final class CommunityActivityTreeHoleSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView infoText;

    public final SwitchButton switchButton;

    public final SwitchButton secondSwitch;

    public final ShapeConstraintLayout shapeLayout;

    public final StateFrameLayout stateFrame;

    public final CustomTitleBar titleBar;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * The nine parameters repeat types. The two SwitchButtons map to switchButton and then
     * secondSwitch. The three AppCompatTextViews map to infoText, firstText and secondText, with
     * infoText first in the list and the other two last. A reordered call site still compiles.
     */
    public CommunityActivityTreeHoleSettingBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, SwitchButton switchButton, SwitchButton switchButton2, ShapeConstraintLayout shapeConstraintLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootLayout = linearLayout;
        this.infoText = appCompatTextView;
        this.switchButton = switchButton;
        this.secondSwitch = switchButton2;
        this.shapeLayout = shapeConstraintLayout;
        this.stateFrame = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.firstText = appCompatTextView2;
        this.secondText = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
