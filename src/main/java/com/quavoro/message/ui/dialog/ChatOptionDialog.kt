/*
 * Bottom sheet style dialog that fills the width and wraps its height. Its binding is public so
 * callers can wire the option views.
 */
package com.quavoro.message.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgDialogChatOptionBinding

class ChatOptionDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    val binding = MsgDialogChatOptionBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.msg_dialog_chat_option, FrameLayout(context), false)
    )

    init {
        setContentView(binding.root)
        setDialogCancelable(true)
        // The window is sized in init, so the layout holds as soon as the dialog is constructed.
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
