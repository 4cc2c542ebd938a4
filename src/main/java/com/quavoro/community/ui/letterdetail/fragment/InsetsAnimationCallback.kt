package com.quavoro.community.ui.letterdetail.fragment

import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import com.ralnevan.insight.compat.Api30Compat

/**
 * From API 30 the input dialog's window is not resized by the keyboard: the input moves up with it frame by
 * frame, and the page makes room below its list (submitCallback).
 */
@RequiresApi(30)
class InsetsAnimationCallback(private val dialog: InputDialog) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        val keyboardHeight = Api30Compat.getImeInsets(insets).bottom
        dialog.binding.inputLayout.root.translationY = -keyboardHeight.toFloat()
        dialog.submitCallback?.invoke(keyboardHeight, 1f)
        return insets
    }
}
