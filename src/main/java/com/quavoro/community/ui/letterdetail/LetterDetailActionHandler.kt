/*
 * Runs one of four letter menu actions, chosen by kind. first and second hold the objects that
 * action needs, cast to their types when it runs. The actions are blocking or unblocking the
 * author and logging it, running a provider and then dismissing a guest or owner menu, and
 * toggling the guest menu's block state and label.
 */
package com.quavoro.community.ui.letterdetail

import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.dalibrary.DAHelper

class LetterDetailActionHandler(
    val kind: Int,
    val first: Any,
    val second: Any?
) : (Any?) -> Unit {

    override fun invoke(args: Any?) {
        when (kind) {
            0 -> {
                // args is the new blocked state, and second is the response, which may be null.
                val isBlocked = args as Boolean
                val activity = first as LetterDetailActivity
                val viewModel = activity.viewModel
                viewModel.blackUser(isBlocked, second as LetterDetailResponse?)
                // Records a DAHelper event that carries the current letter id as a string.
                DAHelper.addEvent(
                    "sdxqy",
                    "bbs",
                    "bbs_1000007",
                    activity.currentLetterId.toString()
                )
            }
            1 -> {
                (first as LetterDetailProvider).invoke()
                (second as MenuGuestDialog).dismiss()
            }
            2 -> {
                // Kind 0 is called with the inverse of the dialog's current flag before the flag
                // flips. So a dialog showing not-blocked asks for a block, then shows the unblock
                // label.
                val dialog = second as MenuGuestDialog
                (first as LetterDetailActionHandler).invoke(!dialog.isBlocked)
                dialog.isBlocked = !dialog.isBlocked
                dialog.binding.firstItem.text = if (dialog.isBlocked) "取消拉黑" else "拉黑TA"
            }
            else -> {
                (first as LetterDetailProvider).invoke()
                (second as MenuOwnerDialog).dismiss()
            }
        }
    }
}
