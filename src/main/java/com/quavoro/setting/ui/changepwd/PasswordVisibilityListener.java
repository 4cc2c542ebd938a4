package com.quavoro.setting.ui.changepwd;

import android.widget.CompoundButton;

import com.quavoro.setting.databinding.SetActivityChangePwdBinding;

/**
 * Toggles plain or masked display for one password field. Type 0 is the confirm field, 1 the old
 * field, and any other value the new field.
 */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ChangePwdActivity activity;

    public PasswordVisibilityListener(ChangePwdActivity changePwdActivity, int i) {
        this.type = i;
        this.activity = changePwdActivity;
    }

    // 145: visible password text, 129: hidden password text
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChangePwdActivity changePwdActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = ChangePwdActivity.DEFAULT_FLAG;
                // When checked, the text is shown. When unchecked, it is masked again.
                if (z) {
                    ((SetActivityChangePwdBinding) changePwdActivity.getBinding()).confirmPasswordInput.setInputType(145);
                    return;
                } else {
                    ((SetActivityChangePwdBinding) changePwdActivity.getBinding()).confirmPasswordInput.setInputType(129);
                    return;
                }
            case 1:
                int i2 = ChangePwdActivity.DEFAULT_FLAG;
                if (z) {
                    ((SetActivityChangePwdBinding) changePwdActivity.getBinding()).oldPasswordInput.setInputType(145);
                    return;
                } else {
                    ((SetActivityChangePwdBinding) changePwdActivity.getBinding()).oldPasswordInput.setInputType(129);
                    return;
                }
            // Any type other than 0 or 1 lands here and controls the new password field.
            default:
                int i3 = ChangePwdActivity.DEFAULT_FLAG;
                if (z) {
                    ((SetActivityChangePwdBinding) changePwdActivity.getBinding()).newPasswordInput.setInputType(145);
                    return;
                } else {
                    ((SetActivityChangePwdBinding) changePwdActivity.getBinding()).newPasswordInput.setInputType(129);
                    return;
                }
        }
    }
}
