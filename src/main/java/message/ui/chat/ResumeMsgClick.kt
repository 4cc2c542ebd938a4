/*
 * Resume message handlers: the action opens the snap page for the current resume message and does
 * nothing while none is set; close runs chatCallback.
 */
package message.ui.chat

import android.view.View
import com.quavoro.message.openSnapPage
import com.quavoro.message.ui.chat.adapter.listener.ResumeMsgListener

fun ResumeMsgListener.handleAction(view: View) {
    val resume = viewModel.currentResumeMsg.value
    resume ?: return
    openSnapPage(view.context, resume.duuid, resume.internLan)
}

fun ResumeMsgListener.handleClose() {
    chatCallback()
}
