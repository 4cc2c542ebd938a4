package com.quavoro.message.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgOptionMenuAttachPopupBinding

/**
 * Bubble popup attached to an anchor view, showing one configurable option. Its binding is
 * inflated against bubbleContainer without being attached, and addInnerContent adds it when the
 * popup builds its content. setItem sets the option's visibility, text and click action.
 */
class OptionMenuAttachPopup(context: Context) : BubbleAttachPopupView(context) {

    val binding = MsgOptionMenuAttachPopupBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.msg_option_menu_attach_popup, bubbleContainer, false)
    )

    override fun addInnerContent() {
        bubbleContainer.addView(binding.root)
    }

    fun setItem(name: String, visible: Boolean, action: (OptionMenuAttachPopup) -> Unit) {
        with(binding) {
            secondOption.isVisible = visible
            secondOption.text = name
            secondOption.onClick {
                // The popup itself is passed in, so the action can dismiss it or read its state.
                action.invoke(this@OptionMenuAttachPopup)
            }
        }
    }
}
