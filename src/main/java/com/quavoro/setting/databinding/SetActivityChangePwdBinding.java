package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the password change screen's views. Each of the old, new and confirm password inputs has
 * its own LinearLayoutCompat row.
 */
public final class SetActivityChangePwdBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton submitButton;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    public final LinearLayout contentLayout;

    public final TextView tipText;

    public final EditText oldPasswordInput;

    public final EditText newPasswordInput;

    public final LinearLayoutCompat oldPasswordRow;

    public final EditText confirmPasswordInput;

    public final LinearLayoutCompat newPasswordRow;

    public final CustomTitleBar titleBar;

    public final LinearLayoutCompat confirmPasswordRow;

    /**
     * The EditText and LinearLayoutCompat parameters are interleaved, not grouped: old input, new
     * input, old row, confirm input, new row, then confirm row after the title bar. Same-type
     * swaps still compile.
     */
    public SetActivityChangePwdBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, LinearLayout linearLayout2, TextView textView, EditText editText, EditText editText2, LinearLayoutCompat linearLayoutCompat, EditText editText3, LinearLayoutCompat linearLayoutCompat2, CustomTitleBar customTitleBar, LinearLayoutCompat linearLayoutCompat3) {
        this.rootLayout = linearLayout;
        this.submitButton = appPrimaryButton;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
        this.contentLayout = linearLayout2;
        this.tipText = textView;
        this.oldPasswordInput = editText;
        this.newPasswordInput = editText2;
        this.oldPasswordRow = linearLayoutCompat;
        this.confirmPasswordInput = editText3;
        this.newPasswordRow = linearLayoutCompat2;
        this.titleBar = customTitleBar;
        this.confirmPasswordRow = linearLayoutCompat3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
