/*
 * Handles two chat-message callbacks chosen by index. IMAGE forwards content and a message id to
 * sendMsg. RECALL hides the keyboard, asks for confirmation and then runs RecallMessageClick.
 */
package com.quavoro.message.ui.chat

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.ktutils.core.hideSoftInputAndBlur

class ChatMessageAction(
    private val activity: MsgChatActivity,
    private val index: Index,
) : Function2<Any, Any, Unit> {

    enum class Index {
        IMAGE,
        RECALL
    }
    /**
     * Arguments are cast per index, so a wrong type throws ClassCastException. IMAGE takes
     * (String, String), and RECALL takes (Long send time in seconds, String id).
     */
    override fun invoke(p1: Any, p2: Any) {
        when (index) {
            Index.IMAGE -> {
                val content = p1 as String
                val msgId = p2 as String
                activity.viewModel.sendMsg(content, msgId)
            }
            Index.RECALL -> {
                val sendTime = p1 as Long
                val msgId = p2 as String
                activity.binding.inputEditText.hideSoftInputAndBlur()
                val tipsDialog = TipsCommonDialog(activity)
                tipsDialog.setTitleText("是否撤回这条消息")
                tipsDialog.setCancelButton()
                // The recall window is checked when the user confirms, not when the dialog opened.
                tipsDialog.setPrimaryButton("确认", listener = { it.dismiss(); RecallMessageClick(sendTime, activity, msgId)(activity.binding.inputEditText) })
                tipsDialog.show()
            }
        }
    }
}
