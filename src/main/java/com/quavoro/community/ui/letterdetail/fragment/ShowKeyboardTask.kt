/*
 * When run, requests the soft keyboard with SHOW_IMPLICIT for the dialog's input edit text, as a
 * Runnable that can be posted for later.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.view.inputmethod.InputMethodManager
import com.quavoro.ktutils.core.showSoftInput

class ShowKeyboardTask(private val dialog: InputDialog) : Runnable {
    override fun run() {
        dialog.binding.inputLayout.editText.let { editText ->
            showSoftInput(InputMethodManager.SHOW_IMPLICIT, editText)
        }
    }

}
