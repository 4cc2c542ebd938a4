/*
 * Maps a menu slot index to one of the owning dialog's listeners, passing fields of the selected
 * comment, and then always closes the dialog.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.view.View

class UserMenuClickListener(private val dialog: UserMenuOpDialog,private val index: Int) :
    Function1<View,Unit> {
    override fun invoke(view: View) {
        // Indices 1 and 5, like any other unmatched value, call no listener and only dismiss. Each
        // listener is lateinit, so it must be assigned before a matching click, or the access
        // throws.
        when (index) {
            2 -> dialog.blackUserListener.invoke(dialog.content.info.extra, true)
            3 -> dialog.reportListener.invoke(
                dialog.content.info.updateTime,
                dialog.content.info.typeCode
            )

            4 -> dialog.replyListener.invoke(
                dialog.content.info.id,
                dialog.content.info.createTime,
                dialog.content.info.name
            )

            0 -> dialog.deleteListener.invoke(dialog.content.info.id, dialog.content.info.updateTime, dialog.content.info.typeCode)
        }
        dialog.dismiss()
    }

}
