package com.quavoro.community.ui.treehole

import android.app.Dialog
import android.view.View
import com.xiaojinzi.component.impl.Router

/**
 * Click handler for the tree hole dialogs.
 *
 * Dismisses the post animation dialog, opens the received letter from the receive
 * animation dialog, or dismisses a tips dialog, depending on the callback type.
 *
 * @param dialog The dialog to interact with on button click.
 * @param callbackId The type of interaction callback.
 */
class TreeHoleDialogCallback(private val dialog: Dialog, private val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The parameter must be the clicked View in every branch, because its context starts the
        // letter activity.
        val view = it as View
        when (callbackId) {
            0 -> {
                // callbackId must match the dialog's class, or this cast throws.
                val dialog = dialog as PostAnimationDialog
                dialog.dismiss()
            }
            1 -> {
                val dialog = dialog as ReceiveAnimationDialog
                val postId = dialog.postId
                // -1 means no letter has been received yet
                if (postId != -1L) {
                    val context = view.context
                    Router.with(context).hostAndPath("community/treehole/detail").putLong("key_letter_id", postId).putBoolean("key_created_role", true).forward()
                    dialog.dismiss()
                }
            }
            else -> (dialog as TipsDialog).dismiss()
        }
    }
}
