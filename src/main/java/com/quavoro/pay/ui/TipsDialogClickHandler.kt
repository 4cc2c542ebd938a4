/*
 * Handles tips dialog clicks, where every kind dismisses and kind 0 first copies the secondary
 * button's tag.
 */
package com.quavoro.pay.ui

import android.view.View

internal class TipsDialogClickHandler(private val dialog: TipsDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = when (kind) {
        0    -> {
            // On dismiss, ResultDismissListener passes this tag to its callback as a Boolean, or
            // null if unset.
            dialog.binding.let { it.primaryButton.tag = it.secondaryButton.tag }
            dialog.dismiss()
        }
        1    -> dialog.dismiss()
        else -> dialog.dismiss()
    }
}
