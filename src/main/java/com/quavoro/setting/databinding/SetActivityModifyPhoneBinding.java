package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the phone change screen's views. getRoot returns rootLayout, not the inner phoneRow.
 */
public final class SetActivityModifyPhoneBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton confirmButton;

    public final LinearLayout phoneRow;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final CustomTitleBar titleBar;

    public final TextView sendCodeText;

    public final TextView tipText;

    /**
     * The two LinearLayouts, two EditTexts and two TextViews are told apart only by position. The
     * first LinearLayout is the root.
     */
    public SetActivityModifyPhoneBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, LinearLayout linearLayout2, EditText editText, EditText editText2, CustomTitleBar customTitleBar, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.confirmButton = appPrimaryButton;
        this.phoneRow = linearLayout2;
        this.phoneInput = editText;
        this.codeInput = editText2;
        this.titleBar = customTitleBar;
        this.sendCodeText = textView;
        this.tipText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
