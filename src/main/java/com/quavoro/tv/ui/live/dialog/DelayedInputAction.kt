/*
 * Posted as a delayed Runnable on the dialog's views: mode 0 opens the soft keyboard on the input
 * field, and any other mode shows the panel layout.
 */
package com.quavoro.tv.ui.live.dialog

import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import com.quavoro.ktutils.core.showSoftInput

class DelayedInputAction(
    private val dialog: LiveInputDialog,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> dialog.binding.etInput.showSoftInput(InputMethodManager.SHOW_IMPLICIT)
            else -> dialog.binding.panelLayout.isVisible = true
        }
    }
}
