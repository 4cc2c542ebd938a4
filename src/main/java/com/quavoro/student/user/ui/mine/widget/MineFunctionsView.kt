package com.quavoro.student.user.ui.mine.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * Wraps children into rows on a white background clipped to 16dp rounded corners. Callers pick
 * among three preset layout params, each with width 0 and flexGrow 1, so the items on a row split
 * its width equally.
 */
class MineFunctionsView(context: Context) : FlexboxLayout(context, null, 0) {

    init {
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        setBackgroundColor(Color.WHITE)
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                // Reads the view's size each time the outline is requested.
                outline?.setRoundRect(0, 0, view.width, view.height, 16.dpToPxFloat(this@MineFunctionsView))
            }
        }
    }

    /**
     * Full-height item that always starts a new row.
     */
    val firstItemParams = FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        flexGrow = 1f
        isWrapBefore = true
    }

    /**
     * Fixed 79dp item that stays on the current row.
     */
    val middleItemParams = FlexboxLayout.LayoutParams(0, 79.dpToPx(this)).apply {
        flexGrow = 1f
    }

    /**
     * Fixed 79dp item that always starts a new row.
     */
    val lastItemParams = FlexboxLayout.LayoutParams(0, 79.dpToPx(this)).apply {
        flexGrow = 1f
        isWrapBefore = true
    }
}
