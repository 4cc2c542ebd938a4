package com.quavoro.message.ui.dialog

import android.app.Dialog
import android.content.Context
import com.quavoro.message.ui.chat.ChatActivityListener

/**
 * Dialog holding an optional chat listener that callers assign; it stays null until set.
 */
class InterviewOperationDialog(context: Context, theme: Int) : Dialog(context, theme) {

    var listener: ChatActivityListener? = null
}
