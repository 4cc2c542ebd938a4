/*
 * Keeps countText enabled only while the input holds text, and shows a limit toast once the text
 * reaches 50 characters.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.text.Editable
import android.text.TextWatcher
import com.quavoro.ktutils.core.showToast

class PortraitQuestionInputTextWatcher(private val dialog: PortraitQuestionInputDialog): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            dialog.binding?.countText?.run {
                isEnabled = false
            }
        } else {
            // Checked on every edit, so each change made while the text stays at 50 or more
            // characters shows the toast again.
            if (s.length >= 50) {
                dialog.context.showToast("最多只能输入50个字哦")
            }
            dialog.binding?.countText?.run {
                isEnabled = true
            }
        }
    }
}
