/*
 * Enables the change-password submit button only while the edited field and the old-password field
 * both hold non-blank text, and rechecks this after every edit.
 */
package com.quavoro.setting.ui.changepwd

import android.text.Editable
import android.text.TextWatcher

internal class ChangePwdTextWatcher(
    private val activity: ChangePwdActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
          // A null editable leaves the button in whatever state it already had.
          editable?.run { 
              val bind = activity.binding
              bind.submitButton.isEnabled = !this.isBlank() && !bind.oldPasswordInput.text.isBlank()
          }
    }
}
