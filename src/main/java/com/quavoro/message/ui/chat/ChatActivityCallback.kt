package com.quavoro.message.ui.chat

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.message.model.ChatModel
import com.quavoro.message.openSnapPage

/**
 * Callbacks of the chat screen's cards and dialogs. As a dialog button ([kind] 5) it gives up the
 * interview; the position card opens the position, the resume card opens the snapshot of the
 * resume that was sent, and a long press on it offers to withdraw the application.
 */
class ChatActivityCallback(private val activity: MsgChatActivity, private val kind: Int) : (TipsCommonDialog) -> Unit {

    override fun invoke(dialog: TipsCommonDialog) {
        dialog.dismiss()
        // Any operation other than 1 (delay) rejects the interview.
        activity.viewModel.operateInterview(kind, "", null)
    }

    fun viewPosition(item: ChatModel<*>) {
        MsgChatActionHandler(activity, MsgChatActionHandler.ACTION_START_VIEW_JOB)(item)
    }

    fun viewResume() {
        val chat = activity.viewModel.msgChat.value ?: return
        openSnapPage(activity, chat.duuid, chat.lanType)
    }

    fun withdrawResume() {
        activity.showWithdrawDialog()
    }
}
