/*
 * Handles selector dialog clicks by mapping kind 0 to callback value 2, kind 1 to 1 and any other
 * kind to 0, then dismissing the dialog.
 */
package com.quavoro.pay.ui

import android.view.View

internal class PaySelectorClickHandler(private val dialog: PaySelectorDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = when (kind) {
        0    -> {
            dialog.callback?.invoke(2)
            // The callback is cleared before dismiss, so a later read of dialog.callback finds
            // null.
            dialog.callback = null
            dialog.dismiss()
        }
        1    -> {
            dialog.callback?.invoke(1)
            dialog.callback = null
            dialog.dismiss()
        }
        else -> {
            dialog.callback?.invoke(0)
            dialog.callback = null
            dialog.dismiss()
        }
    }
}
