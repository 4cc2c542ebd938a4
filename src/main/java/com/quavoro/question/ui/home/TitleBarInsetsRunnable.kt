package com.quavoro.question.ui.home

import android.view.ViewGroup
import androidx.core.graphics.Insets
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar

class TitleBarInsetsRunnable(
    private val titleBar: CustomTitleBar,
    private val activity: QAHomeActivity,
    private val insets: Insets
) : Runnable {
    // Makes the frame container as tall as the title bar plus the top inset and the bar's bottom margin.
    override fun run() {
        val layoutParams = activity.binding.frameLayout.layoutParams
        // With no margin layout params the margin counts as 0. For example, a 120 px bar, 60 px
        // top inset and 8 px margin give 188.
        layoutParams.height = titleBar.height + insets.top + ((titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // Assigning the params back is what requests a new layout.
        activity.binding.frameLayout.layoutParams = layoutParams
    }
}
