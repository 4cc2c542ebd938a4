package com.quavoro.tv.ui.little.dialog

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi

/**
 * Keeps the input bar of [dialog] above the keyboard while the keyboard slides in or out (the
 * dialog's window does not resize on R and above).
 */
@RequiresApi(Build.VERSION_CODES.R)
class LiveInputDialogInsetsCallback(private val dialog: LiveInputDialog) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        val ime = insets.getInsets(WindowInsets.Type.ime()).bottom
        val bars = insets.getInsets(WindowInsets.Type.systemBars()).bottom
        dialog.binding.layout.translationY = -(ime - bars).coerceAtLeast(0).toFloat()
        return insets
    }
}
