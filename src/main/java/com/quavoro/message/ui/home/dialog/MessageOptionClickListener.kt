/*
 * Handles a tap on the revoke option of the message options dialog. It closes that dialog first.
 * For messages whose deliverStatus is "delivered" or "uncheck" it opens a confirmation dialog; for
 * any other status it shows a toast saying the content cannot be revoked. Confirming passes the
 * options dialog's model to the callback.
 */
package com.quavoro.message.ui.home.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.ui.home.MsgHomeDeleteBackHandler

class MessageOptionClickListener(callback: MsgHomeDeleteBackHandler, dialog: MessageOptionDialog) :
    View.OnClickListener {

    private var callback: MsgHomeDeleteBackHandler? = null
    private var dialog: MessageOptionDialog? = null

    init {
        this.callback = callback
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog?.dismiss()
        // Returns early when there is no dialog; dismiss does not clear model, so it can still be
        // read here.
        val model = dialog?.model ?: return

        if (model.deliverStatus == "delivered" || model.deliverStatus == "uncheck") {
            val dlg = DeliverRevokeDialog(dialog!!.context, 2132017449)
            val root = dlg.layoutInflater.inflate(2131559003, null, false)
            val cancelView = ViewBindings.findChildViewById<TextView>(root, 2131364726)
                ?: throw missingView(root, 2131364726)
            ViewBindings.findChildViewById<TextView>(root, 2131364899)
                ?: throw missingView(root, 2131364899)
            val commitView = ViewBindings.findChildViewById<TextView>(root, 2131364924)
                ?: throw missingView(root, 2131364924)
            dlg.setContentView(root as LinearLayout)
            cancelView.setOnClickListener { dlg.dismiss() }
            // The commit handler reads onCommitClickListener at click time, so the assignment
            // below still takes effect; the confirmation dialog closes after the callback runs.
            commitView.onClick {
                dlg.onCommitClickListener?.onClick(commitView)
                dlg.dismiss()
            }
            dlg.onCommitClickListener = View.OnClickListener {
                callback?.invoke(dialog!!.model)
            }
            dlg.show()
        } else {
            dialog!!.context.showToast("${model.content}，不能撤回")
        }
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

}
