/*
 * Routes with the OwnerUserIndexDialog context to resume/online for mode 0 or to user/expect for
 * any other mode, then dismisses the dialog.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.view.View
import com.xiaojinzi.component.impl.Router

class OwnerUserIndexClickHandler(
    private val dialog: OwnerUserIndexDialog,
    private val mode: Int
): Function1<View, Unit> {
    override fun invoke(p1: View) {
        when(mode) {
            0 -> {
                // Navigation is requested before dismissal, while the dialog's context is still
                // showing.
                Router.with(dialog.context)
                    .host("resume")
                    .path("online")
                    .forward()
                dialog.dismiss()
            }
            else -> {
                Router.with(dialog.context)
                    .host("user")
                    .path("expect")
                    .forward()
                dialog.dismiss()
            }
        }
    }
}
