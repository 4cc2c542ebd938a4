/*
 * Sets up a wrapping, start-aligned flex container with a resource background colour and corners
 * clipped to a 16dp rounded outline. It also exposes three preset layout params for the items
 * placed in it.
 */
package com.quavoro.activity.mine.widget

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.quavoro.activity.R
import com.quavoro.ktutils.core.dpFloat
import com.quavoro.ktutils.core.dpSize
import com.quavoro.ktutils.core.resColor

class MineFunctionsView(context: Context?) :
    FlexboxLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        setBackgroundColor(R.color.color_other_wite.resColor(this))

        // 设置裁剪圆角
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The rectangle is rebuilt from the view's current size on every request, so the
                // rounding follows resizes.
                if (view == null) return
                outline?.setRoundRect(0, 0, view.width, view.height, 16.dpFloat(this@MineFunctionsView))
            }
        }
    }

    /**
     * Width 0 with flexGrow 1 makes items share the row's free space. isWrapBefore starts a new
     * row at this item, and lastItemParams does the same at a height of 79dp; middle items stay on
     * the current row.
     */
    val firstItemParams =
        LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            flexGrow = 1F
            isWrapBefore = true
        }

    val middleItemParams =
        LayoutParams(0, 79.dpSize(this)).apply {
            flexGrow = 1F
        }

    val lastItemParams =
        LayoutParams(0, 79.dpSize(this)).apply {
            flexGrow = 1F
            isWrapBefore = true
        }
}
