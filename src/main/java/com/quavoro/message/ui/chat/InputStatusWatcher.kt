/*
 * Enables the chat screen's status text only while the watched text holds at least one character;
 * the other two callbacks do nothing.
 */
package com.quavoro.message.ui.chat

import android.text.Editable
import android.text.TextWatcher
import com.quavoro.message.databinding.MsgActivityMsgChatBinding

class InputStatusWatcher(private val binding: MsgActivityMsgChatBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Null or empty text disables it, so deleting the last character turns it off.
        binding.statusText.isEnabled = s != null && s.isNotEmpty()
    }
}
