/*
 * Switches the password field between shown and hidden text when the visibility toggle changes,
 * then keeps the caret at the end of the field.
 */
package com.quavoro.student.user.ui.login;

import android.widget.CompoundButton;

import com.quavoro.student.user.databinding.StuUserActivityLoginBinding;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public PasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean z) {
        LoginActivity obj = this.activity;
        // 145 = visible password text, 129 = hidden password text
        if (z) {
            obj.getBinding().editText3.setInputType(145);
        } else {
            obj.getBinding().editText3.setInputType(129);
        }
        // The caret goes after the last character, for example to 6 for a six-character password,
        // or to 0 when getText returns null.
        StuUserActivityLoginBinding binding = obj.getBinding();
        CharSequence text = obj.getBinding().editText3.getText();
        binding.editText3.setSelection(text != null ? text.length() : 0);
    }
}
