/*
 * Enables the activity's save button only while the edited text is non-blank.
 */
package com.quavoro.community.ui.mine.edit

import android.text.Editable
import android.text.TextWatcher

class EditUserInfoTextWatcher(private val activity: EditCommunityUserInfoActivity) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // For example, "   " or null disables the button, while "a" enables it.
        activity.rightSaveBtn.isEnabled = !s.isNullOrBlank()
    }
}
