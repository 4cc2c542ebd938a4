/*
 * Serves two unrelated screens through one listener, with the function code choosing the branch.
 * Code 0 expects a delivery header binding, a HeaderAdapter and a String name, opens the snap
 * page, then logs an event. Any other code expects a portrait-more dialog binding, the
 * PortraitMoreDialog and a Context. Each cast throws if the caller passes the wrong types.
 */
package com.quavoro.message.ui.deliver.detail

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.openSnapPage
import com.quavoro.message.databinding.MsgItemDeliverHeaderBinding
import com.quavoro.tv.databinding.TvDialogPortraitMoreBinding
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog

class HeaderClickListener(
    private val binding: ViewBinding,
    private val adapter: Any?,
    private val name: Any?,
    private val function: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (function) {
            0 -> {
                val context = (binding as MsgItemDeliverHeaderBinding).root.context
                val adapter = adapter as HeaderAdapter
                val name = name as String
                openSnapPage(context, adapter.uuid, name)
                adapter.daPage.addEvent("Msg", "sxs_1000270")
            }
            else -> with(binding as TvDialogPortraitMoreBinding) {
                // When firstImage is selected, the dialog's optional second listener runs with the
                // dialog. Otherwise the Context shows a toast.
                if (firstImage.isSelected) {
                    val dialog = adapter as PortraitMoreDialog
                    dialog.secondListener?.invoke(dialog)
                } else {
                    (name as Context).showToast("\u89c6\u9891\u8fde\u9ea6\u529f\u80fd\u672a\u5f00\u542f")
                }
            }
        }
    }
}
