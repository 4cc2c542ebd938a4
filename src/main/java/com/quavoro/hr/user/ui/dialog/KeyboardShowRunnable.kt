/*
 * Runnable that opens the soft keyboard on the content input dialog's edit field.
 */
package com.quavoro.hr.user.ui.dialog

import com.quavoro.ktutils.core.showSoftInput

class KeyboardShowRunnable(
    private val dialog: ContentInputDialog
) : Runnable {
    override fun run() {
        showSoftInput(1, dialog.binding.inputEdit)
    }
}
