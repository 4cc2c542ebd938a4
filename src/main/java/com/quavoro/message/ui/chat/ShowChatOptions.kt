/*
 * Opens the chat options dialog. It first checks on the IO dispatcher whether the message list
 * holds this chat. It then sets each option's visibility from the current chat model and wires
 * clicks to ChatOptionClickAction or MsgChatActionHandler before showing the dialog. Nothing is
 * shown if the view model has no chat yet.
 */
package com.quavoro.message.ui.chat

import androidx.core.view.isVisible
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MsgChatModel
import com.quavoro.message.ui.dialog.ChatOptionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MsgChatActivity.showChatOptions() {
    // The database lookup runs off the main thread, and its result gates the delete row below.
    val isExit = withContext(Dispatchers.IO) {
        MessageRoomDatabase.getInstance().messageListDao().hasMessage(viewModel.getChatId())
    }
    val selectModel: MsgChatModel? = viewModel.msgChat.value
    if (selectModel != null) {
        val defaultDialog = ChatOptionDialog(this@showChatOptions)
        defaultDialog.binding.run {
            // The delete row needs a non-blank internUuid, a status other than "back", and an
            // existing list entry.
            container.isVisible = !selectModel.internUuid.isBlank() && selectModel.status != "back" && isExit
            // Only pinned chats start switched on; otherwise the switch keeps its default state.
            if (selectModel.isTop) {
                switchButton.switchOn(true)
            }
            switchButton.setOnSwitchChangeListener {
                ChatOptionClickAction(this@showChatOptions, selectModel, defaultDialog, ChatOptionClickAction.Index.TOP)(switchButton)
            }
            container.onClick(
                ChatOptionClickAction(this@showChatOptions, selectModel, defaultDialog, ChatOptionClickAction.Index.DELETE)
            )
            option3Text.isVisible = !selectModel.internUuid.isBlank()
            option3Text.onClick(
                ChatOptionClickAction(this@showChatOptions, selectModel, defaultDialog, ChatOptionClickAction.Index.DELIVER_DETAIL)
            )
            // Only shown for delivered or unchecked applications
            optionLayout.isVisible = selectModel.status == "delivered" || selectModel.status == "uncheck"
            // Closes the options dialog before opening the withdraw dialog.
            optionLayout.onClick {
                defaultDialog.dismiss()
                showWithdrawDialog()
            }
            option2Text.onClick(
                ChatOptionClickAction(this@showChatOptions, selectModel, defaultDialog, ChatOptionClickAction.Index.TOP)
            )
            option1Text.onClick(
                ChatOptionClickAction(this@showChatOptions, selectModel, defaultDialog, ChatOptionClickAction.Index.CANCEL)
            )
            // Shown only when sType is system_invite_deliver.
            option4Text.isVisible = sType == HomeMessageListModel.SType.system_invite_deliver
            option4Text.onClick(MsgChatActionHandler(this@showChatOptions, 4))
        }
        defaultDialog.show()
    }
}
