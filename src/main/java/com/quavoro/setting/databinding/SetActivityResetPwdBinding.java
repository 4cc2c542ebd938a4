package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;

/**
 * Holds the password reset screen's views. There are two inputs, and submitButton is a
 * ShapeButton, not an AppPrimaryButton.
 */
public final class SetActivityResetPwdBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final EditText newPasswordInput;

    public final EditText confirmNewPasswordInput;

    public final CustomTitleBar titleBar;

    public final ShapeButton submitButton;

    /**
     * The two EditText parameters are told apart only by position. The first is the new password,
     * the second the confirmation.
     */
    public SetActivityResetPwdBinding(LinearLayout linearLayout, EditText editText, EditText editText2, CustomTitleBar customTitleBar, ShapeButton shapeButton) {
        this.rootLayout = linearLayout;
        this.newPasswordInput = editText;
        this.confirmNewPasswordInput = editText2;
        this.titleBar = customTitleBar;
        this.submitButton = shapeButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
