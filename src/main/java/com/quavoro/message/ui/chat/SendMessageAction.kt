package com.quavoro.message.ui.chat

import android.view.View

/** The send button: the input's text goes to the HR and the input is cleared; blank text is not sent. */
class SendMessageAction(private val activity: MsgChatActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = activity.binding.inputEditText.text?.toString().orEmpty()
        if (text.isBlank()) return
        activity.viewModel.sendMsg(text, null)
        activity.binding.inputEditText.setText("")
    }
}
