/*
 * Shows or masks the text of one of the three password fields on the change-password screen,
 * driven by a compound button. The type fixed at construction picks the field: 0 the confirm
 * field, 1 the old-password field, anything else the new-password field. Checked switches that
 * field to a visible-password input type, and unchecked switches it back to a masked one.
 */
package com.quavoro.setting.ui.changepwd;

import android.text.InputType;
import android.widget.CompoundButton;


public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ChangePwdActivity activity;

    public PasswordVisibilityListener(ChangePwdActivity changePwdActivity, int type) {
        this.type = type;
        this.activity = changePwdActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ChangePwdActivity changePwdActivity = this.activity;
        switch (this.type) {
            case 0:
                if (isChecked) {
                    // Both branches keep TYPE_CLASS_TEXT and change only the variation bits, so
                    // the keyboard class stays the same and only masking flips.
                    changePwdActivity.getBinding().confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    return;
                } else {
                    changePwdActivity.getBinding().confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    return;
                }
            case 1:
                if (isChecked) {
                    changePwdActivity.getBinding().oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    return;
                } else {
                    changePwdActivity.getBinding().oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    return;
                }
            // Default also catches any unexpected type, so such a listener drives the new-password
            // field.
            default:
                if (isChecked) {
                    changePwdActivity.getBinding().newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    return;
                } else {
                    changePwdActivity.getBinding().newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    return;
                }
        }
    }
}
