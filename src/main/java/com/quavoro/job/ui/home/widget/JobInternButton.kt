/*
 * Styles a centred 13sp text button with two looks that the caller switches between.
 * applyNormalStyle clears the label and sets a gradient fill with a pressed gradient, 12dp corners
 * and an 18dp arrow on the right. applySelectedStyle keeps the current text, corners and gradient
 * orientation. It swaps in a 12dp down arrow with a 4dp gap, wider side padding and single fill
 * colours. init applies the normal look, so a new button starts in it.
 */
package com.quavoro.job.ui.home.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.shape.widget.ShapeTextView

class JobInternButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ShapeTextView(context, attrs, android.R.attr.textViewStyle) {
    init {
        gravity = Gravity.CENTER
        setTextSize(13f)
        helper.defaultTextColor = context.getColor(com.quavoro.baselibrary.R.color.gradientr100060)
        applyNormalStyle()
    }

    fun applyNormalStyle() {
        // Drops any label shown in the selected look; applySelectedStyle never sets text, so the
        // caller supplies it after switching.
        text = ""
        helper.gradientOrientation = GradientDrawable.Orientation.TL_BR
        helper.cornerRadius = dpToPxFloat(12, this)
        compoundDrawablePadding = 0
        helper.rightWidth = dpToPx(18, this)
        helper.rightHeight = dpToPx(18, this)
        helper.setNormalRightDrawable(
            context.getDrawable(com.quavoro.design.R.drawable.res_launcher_ic_top_right_arrow_hot)
        )
        setPadding(
            dpToPx(9, this),
            dpToPx(9, this),
            dpToPx(9, this),
            dpToPx(9, this),
        )
        // Each style sets the pressed colours that the other style clears, so switching back and
        // forth keeps no stale pressed colours.
        helper.pressedFillColor = 0
        helper.pressedColors = intArrayOf(
            context.getColor(R.color.hot102),
            context.getColor(R.color.hot103),
            context.getColor(R.color.hot104)
        )
        helper.setNormalColors(
            intArrayOf(
                context.getColor(R.color.hot100),
                context.getColor(R.color.hot101)
            )
        )
    }

    fun applySelectedStyle() {
        helper.rightWidth = dpToPx(12, this)
        helper.rightHeight = dpToPx(12, this)
        helper.setNormalRightDrawable(
            context.getDrawable(com.quavoro.design.R.drawable.res_launcher_ic_arrow_down)
        )
        setPadding(
            dpToPx(12, this),
            dpToPx(9, this),
            dpToPx(12, this),
            dpToPx(9, this),
        )
        compoundDrawablePadding = dpToPx(4, this)
        helper.pressedFillColor = 0x66ffffff
        // The selected look uses a single pressed fill colour instead of the pressed gradient, and
        // applyNormalStyle reverses both settings.
        helper.pressedColors = null
        helper.setNormalFillColor(-0x7f000001)
    }
}
