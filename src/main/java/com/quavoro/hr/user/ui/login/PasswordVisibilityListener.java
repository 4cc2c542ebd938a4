/*
 * Toggles whether the login screen's code field shows its text in the clear, and moves the cursor
 * to the end after each change of input type.
 */
package com.quavoro.hr.user.ui.login;

import android.text.InputType;
import android.widget.CompoundButton;

import com.quavoro.hr.baselibrary.view.activity.HRBindingActivity;
import com.quavoro.hr.user.databinding.HrLoginActivityLoginBinding;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final HrLoginActivity activity;

    public PasswordVisibilityListener(HrLoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch keeps TYPE_CLASS_TEXT and swaps only the variation, visible password versus
        // masked password.
        HRBindingActivity hrLoginActivity = this.activity;
        // The checked state shows the password.
        if (isChecked) {
            ((HrLoginActivityLoginBinding) hrLoginActivity.getViewBinding()).codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ((HrLoginActivityLoginBinding) hrLoginActivity.getViewBinding()).codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The cursor is placed after the last character once the input type is set, with null text
        // counted as length 0, so typing carries on at the end.
        HrLoginActivityLoginBinding hrLoginActivityLoginBinding = (HrLoginActivityLoginBinding) hrLoginActivity.getViewBinding();
        CharSequence text = ((HrLoginActivityLoginBinding) hrLoginActivity.getViewBinding()).codeEdit.getText();
        int length = text != null ? text.length() : 0;
        hrLoginActivityLoginBinding.codeEdit.setSelection(length);
    }
}
