/*
 * Provides a ShapeTextView that styles itself through its helper as a button with an icon and a
 * rounded shape. The constructor centers 13sp text, sets the text color from resources and then
 * applies the default style, so every new button starts in that look. applySmallStyle can be
 * called afterwards to shrink the icon and switch to translucent white fill and stroke.
 */
package com.quavoro.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.quavoro.activity.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getCompatColor
import com.quavoro.ktutils.core.getCompatDrawable
import com.quavoro.shape.widget.ShapeTextView

class JobInternButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ShapeTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        textSize = 13f
        helper.setTextColor(getCompatColor(com.quavoro.baselibrary.R.color.job_intern_text))
        // Runs after the text color is set, so the text color is not reset by the style.
        applyDefaultStyle()
    }

    fun applyDefaultStyle() {
        // Clearing the text means calling this again also drops any text set earlier.
        text = ""
        with(helper) {
            setGradientOrientation(GradientDrawable.Orientation.TL_BR)
            // Corner radius is 12dp, converted to pixels for this view's density.
            setRadius(this@JobInternButton.dpToPxFloat(12))
            // No gap is left between icon and text, since the text was just cleared.
            compoundDrawablePadding = 0
            setDrawableSize(dpToPx(18), dpToPx(18))
            setDrawable(getCompatDrawable(R.drawable.job_intern_icon))
            setPadding(
                dpToPx(9),
                dpToPx(9),
                dpToPx(9),
                dpToPx(9)
            )
            // Three fill colors are passed, in top-left to bottom-right order because of the
            // orientation set above.
            setSolidGradientColors(
                intArrayOf(
                    ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.job_intern_gradient_start),
                    ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.job_intern_gradient_center),
                    ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.job_intern_gradient_end)
                )
            )
            // The stroke uses its own two-color gradient, start then end.
            setStrokeGradientColors(
                intArrayOf(
                    ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.job_intern_stroke_start),
                    ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.job_intern_stroke_end)
                )
            )
        }
    }

    /**
     * Only the icon, padding, icon gap and fill and stroke colors change here, so the radius and
     * gradient orientation from applyDefaultStyle stay.
     */
    fun applySmallStyle() {
        with(helper) {
            setDrawableSize(dpToPx(12), dpToPx(12))
            setDrawable(getCompatDrawable(R.drawable.job_intern_icon_small))
            setPadding(
                dpToPx(12),
                dpToPx(9),
                dpToPx(12),
                dpToPx(9)
            )
            compoundDrawablePadding = dpToPx(4)
            // Color.WHITE is 0xFFFFFFFF, so the AND gives 0x80FFFFFF: white at alpha 128 of 255,
            // about half opaque.
            setSolidColor(Color.WHITE and 0x80FFFFFF.toInt())
            // The same mask with 0x66 gives alpha 102 of 255, about 40 percent opaque white.
            setStrokeColor(Color.WHITE and 0x66FFFFFF.toInt())
        }
    }
}
