package com.quavoro.tv.ui.sxhbase.dialog

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi

/**
 * Keeps the content of [dialog] above the keyboard while the keyboard slides in or out (the
 * dialog's window does not resize on R and above).
 */
@RequiresApi(Build.VERSION_CODES.R)
class WindowInsetsAnimationCallback(private val dialog: LiveInputDialog) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        val ime = insets.getInsets(WindowInsets.Type.ime()).bottom
        val bars = insets.getInsets(WindowInsets.Type.systemBars()).bottom
        dialog.binding.contentLayout.translationY = -(ime - bars).coerceAtLeast(0).toFloat()
        return insets
    }
}
