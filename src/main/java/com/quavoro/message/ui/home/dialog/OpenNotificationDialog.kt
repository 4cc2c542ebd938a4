/*
 * Centered dialog about turning on notifications: the icon image acts as close and the message
 * text as confirm, and each runs its callback with the tapped view before dismissing.
 */
package com.quavoro.message.ui.home.dialog

import android.content.Context
import android.app.Dialog
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.message.databinding.MsgDialogOpenNotificationBinding
import com.quavoro.message.ui.home.MsgHomeClickListener

class OpenNotificationDialog(context: Context) : Dialog(context, 2132017449) {

    private val binding: MsgDialogOpenNotificationBinding =
        MsgDialogOpenNotificationBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    fun setOnCloseClickListener(callback: MsgHomeClickListener) {
        binding.iconImage.setOnClickListener { callback.onClick(it); dismiss() }
    }

    fun setOnConfirmClickListener(callback: MsgHomeClickListener){
        binding.messageText.setOnClickListener {
            callback.onClick(it)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        this.window?.also { window ->
            window.attributes = window.attributes.also {
                // Sets a fixed width of 280 dp converted to pixels and centers the window; this
                // runs in onStart, so it applies whenever the dialog is shown.
                it.width = dpToPx(280)
                it.gravity = Gravity.CENTER
            }
        }
    }

}
