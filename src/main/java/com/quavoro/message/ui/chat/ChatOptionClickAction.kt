/*
 * Reacts to a tap in a chat's options dialog, with index selecting delete, cancel, pin toggle or
 * delivery detail. Every branch logs the same analytics event, carrying the chat's internUuid and
 * a label naming the choice, and every branch dismisses the options dialog. Delete opens a second
 * confirmation dialog, and its delete button is handled by MsgChatActionHandler with code 2. The
 * pin and detail branches work on the id from viewModel.getChatId().
 */
package com.quavoro.message.ui.chat

import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.message.model.MsgChatModel
import com.quavoro.message.ui.deliver.detail.DeliverDetailActivity
import com.quavoro.message.ui.dialog.ChatOptionDialog

class ChatOptionClickAction(
    private val activity: MsgChatActivity,
    private val model: MsgChatModel,
    private val dialog: ChatOptionDialog,
    private val index: Index) : Function1<View, Unit> {

    enum class Index {
        DELETE,
        CANCEL,
        TOP,
        DELIVER_DETAIL
    }

    override fun invoke(p1: View) {
        when (index) {
            Index.DELETE -> {
                activity.daPage.addEvent("Msg", "sxs_1000594", model.internUuid, extValue = "删除")
                val tipsDialog = TipsCommonDialog(activity)
                tipsDialog.setTitleText("确认删除？")
                tipsDialog.setMessage("你可以通过职位详情、投递反馈等页面的【沟通职位】，重新找回该对话")
                tipsDialog.setCancelButton()
                // The confirmation is shown before the options dialog is dismissed, so the
                // confirmation is what stays on screen.
                tipsDialog.setSecondaryButton("删除", MsgChatActionHandler(activity, 2))
                tipsDialog.show()
                dialog.dismiss()
            }
            Index.CANCEL -> {
                dialog.dismiss()
                activity.daPage.addEvent("Msg", "sxs_1000594", model.internUuid, extValue = "取消")
            }
            Index.TOP -> {
                // The branch follows model.isTop as read at tap time: an unpinned chat is pinned
                // and a pinned one is unpinned. The switch is flipped before the view-model call,
                // so it shows the requested state at once.
                val isTop = model.isTop
                val binding = dialog.binding
                if (!isTop) {
                    activity.daPage.addEvent("Msg", "sxs_1000594", model.internUuid, extValue = "置顶")
                    binding.switchButton.switchOn(true)
                    val chatId = activity.viewModel.getChatId()
                    activity.viewModel.deliverMsgTop(chatId)
                } else {
                    activity.daPage.addEvent("Msg", "sxs_1000594", model.internUuid, extValue = "取消置顶")
                    binding.switchButton.switchOff(true)
                    val chatId = activity.viewModel.getChatId()
                    activity.viewModel.cancelDeliverMsgTop(chatId)
                }
                dialog.dismiss()
            }
            Index.DELIVER_DETAIL -> {
                // The detail screen opens for the current chat id before the dialog closes and the
                // event is logged.
                DeliverDetailActivity.start(activity, activity.viewModel.getChatId())
                dialog.dismiss()
                activity.daPage.addEvent("Msg", "sxs_1000594", model.internUuid, extValue = "投递详情")
            }
        }
    }
}
