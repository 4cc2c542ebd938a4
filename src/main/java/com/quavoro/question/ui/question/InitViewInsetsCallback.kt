package com.quavoro.question.ui.question

import android.view.WindowInsets
import android.view.WindowInsetsAnimation

// Keeps the ask page above the keyboard while it slides in or out (API 30+, the window itself does not resize).
class InitViewInsetsCallback(private val activity: QuestionActivity) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets {
        val bottom = insets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemBars()).bottom
        with(activity.viewBinding.root) { setPadding(paddingLeft, paddingTop, paddingRight, bottom) }
        return insets
    }
}
