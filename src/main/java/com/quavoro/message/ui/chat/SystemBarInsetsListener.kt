package com.quavoro.message.ui.chat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * The chat draws behind the system bars: the status bar's height pads its top and the
 * navigation bar's height sizes the divider under the input.
 */
class SystemBarInsetsListener(private val activity: MsgChatActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        apply(activity, insets)
        return insets
    }

    companion object {
        fun apply(activity: MsgChatActivity, compat: WindowInsetsCompat) {
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            val root = activity.binding.root
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, root.paddingBottom)
            activity.binding.dividerView.updateLayoutParams { height = insets.bottom }
        }
    }
}

/** Reads the insets once the root is attached (they are null before), as the listener above does. */
class SystemBarPostAction(private val root: View, private val activity: MsgChatActivity) : Runnable {
    override fun run() {
        val insets = root.rootWindowInsets ?: return
        SystemBarInsetsListener.apply(activity, WindowInsetsCompat.toWindowInsetsCompat(insets, root))
    }
}
