package com.quavoro.message.ui.chat

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * From API 30 the keyboard's movement is followed frame by frame: the input area is lifted by the
 * keyboard's height above the navigation bar, and the list scrolls to its end when the keyboard
 * has opened.
 */
class ChatInsetsAnimationCallback(private val activity: MsgChatActivity) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        activity.binding.chatContainer.translationY = -(ime - bars).coerceAtLeast(0).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (activity.binding.chatContainer.translationY < 0f) activity.scrollToBottom()
    }
}
