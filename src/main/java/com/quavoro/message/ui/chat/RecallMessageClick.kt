/*
 * Recalls a message through the view model while it is still within five minutes of being sent.
 * Otherwise it shows a toast saying the recall time has passed.
 */
package com.quavoro.message.ui.chat

import android.view.View
import com.quavoro.ktutils.core.showToast

class RecallMessageClick(
    private val sendTime: Long,
    private val activity: MsgChatActivity,
    private val msgId: String
) : Function1<View, Unit> {
    override fun invoke(p: View) {
        // The comparison is strict: a message sent 299 s ago passes, while one sent 300 s ago
        // fails.
        if (sendTime.isRecallable()) {
            activity.viewModel.reCallMsg(msgId)
        }else{
            p.context.showToast("该消息超过撤回时间，不能被撤回")
        }
    }
}
