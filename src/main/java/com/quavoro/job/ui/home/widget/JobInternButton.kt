package com.quavoro.job.ui.home.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getResColor
import com.quavoro.ktutils.core.getResDrawable
import com.quavoro.shape.widget.ShapeTextView

/**
 * Gradient button with a trailing arrow. applyNormalStyle and applySelectedStyle switch between
 * its two looks and may be called repeatedly in either order.
 */
class JobInternButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ShapeTextView(context, attrs, android.R.attr.textViewStyle) {
    init {
        gravity = Gravity.CENTER
        setTextSize(13f)
        helper.defaultTextColor = getResColor(com.quavoro.baselibrary.R.color.gradientr100060, this)
        // Starts in the normal style, so a freshly created button already has its arrow, padding
        // and gradient.
        applyNormalStyle()
    }

    fun applyNormalStyle() {
        text = ""
        helper.gradientOrientation = GradientDrawable.Orientation.TL_BR
        helper.cornerRadius = dpToPxFloat(12, this)
        compoundDrawablePadding = 0
        // Width and height are set before applyNormalRightDrawableSize and before the drawable is
        // set. The selected style keeps the same order with 12dp.
        helper.normalRightDrawableWidth = dpToPx(18, this)
        helper.normalRightDrawableHeight = dpToPx(18, this)
        helper.applyNormalRightDrawableSize()
        helper.setNormalRightDrawableBuiltIn(
            getResDrawable(com.quavoro.design.R.drawable.res_launcher_ic_top_right_arrow_hot, this)
        )
        setPadding(
            dpToPx(9, this),
            dpToPx(9, this),
            dpToPx(9, this),
            dpToPx(9, this),
        )
        helper.pressedGradientColors = intArrayOf(
            context.getColor(R.color.hot102),
            context.getColor(R.color.hot103),
            context.getColor(R.color.hot104)
        )
        // Each style clears the pressed fields that the other style sets, so switching back and
        // forth keeps no stale pressed colours.
        helper.pressedGradientStartColor = 0
        helper.pressedColors = null
        helper.refreshDrawableState()
        helper.gradientColors = intArrayOf(
            context.getColor(R.color.hot100),
            context.getColor(R.color.hot101)
        )
    }

    /**
     * Leaves text and gradientColors as they are; only applyNormalStyle resets them.
     */
    fun applySelectedStyle() {
        helper.normalRightDrawableWidth = dpToPx(12, this)
        helper.normalRightDrawableHeight = dpToPx(12, this)
        helper.applyNormalRightDrawableSize()
        helper.setNormalRightDrawableBuiltIn(
            getResDrawable(com.quavoro.design.R.drawable.res_launcher_ic_arrow_down, this)
        )
        setPadding(
            dpToPx(12, this),
            dpToPx(9, this),
            dpToPx(12, this),
            dpToPx(9, this),
        )
        compoundDrawablePadding = dpToPx(4, this)
        helper.normalColor = -0x7f000001
        helper.pressedGradientStartColor = 0x66ffffff
        helper.pressedGradientColors = null
        helper.pressedColors = null
        helper.refreshDrawableState()
    }
}
