/*
 * Switches the input type of one of two EditTexts in a reset-password binding when a compound
 * button is checked or unchecked; index 0 drives editText, any other index drives editText2.
 */
package com.quavoro.student.user.ui.resetpassword;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.quavoro.student.user.databinding.StuUserActivityResetPasswordBinding;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final StuUserActivityResetPasswordBinding binding;

    public CheckChangeListener(StuUserActivityResetPasswordBinding stuUserActivityResetPasswordBinding, int index) {
        this.index = index;
        this.binding = stuUserActivityResetPasswordBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StuUserActivityResetPasswordBinding stuUserActivityResetPasswordBinding = this.binding;
        switch (this.index) {
            case 0:
                int i = ResetPasswordActivity.defaultState;
                EditText editText = stuUserActivityResetPasswordBinding.editText;
                // Checked sets input type 145 and unchecked sets 129; both fields use the same
                // pair, so they behave alike.
                if (isChecked) {
                    editText.setInputType(145);
                } else {
                    editText.setInputType(129);
                }
                // Setting the selection to the text length puts the cursor after the last
                // character once the type has changed; empty text gives length 0, which is still a
                // valid position.
                editText.setSelection(editText.getText().length());
                return;
            default:
                int i2 = ResetPasswordActivity.defaultState;
                EditText editText2 = stuUserActivityResetPasswordBinding.editText2;
                if (isChecked) {
                    editText2.setInputType(145);
                } else {
                    editText2.setInputType(129);
                }
                editText2.setSelection(editText2.getText().length());
                return;
        }
    }
}
