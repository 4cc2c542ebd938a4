/*
 * Turns a click on one option of the post detail menu into a single call on the dialog's callback,
 * chosen by index; any index above 3 means delete.
 */
package com.quavoro.community.ui.dialog

import android.view.View

/**
 * Option clicks of [PostDetailOptionDialog]; [index] selects the callback to invoke.
 */
class PostDetailOptionClickHandler(
    val dialog: PostDetailOptionDialog,
    val index: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (index) {
            0 -> {
                // The dialog always dismisses first. With no callback set, the click only closes
                // the menu.
                dialog.dismiss()
                dialog.callback?.onCopy()
            }
            1->{
                dialog.dismiss()
                dialog.callback?.onHide()
            }
            2->{
                dialog.dismiss()
                dialog.callback?.onPin()
            }
            3->{
                dialog.dismiss()
                dialog.callback?.onReport()
            }
            else->{
                dialog.dismiss()
                dialog.callback?.onDelete()
            }

        }
    }

}
