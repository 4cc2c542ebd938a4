/*
 * A centred text button with a top-left to bottom-right gradient in its normal state. The pressed
 * state uses a three-color gradient, and the disabled state falls back to the divider color.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.quavoro.baselibrary.R
import com.quavoro.shape.widget.ShapeTextView

open class AppPrimaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : ShapeTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER

        helper.setGradientOrientation(GradientDrawable.Orientation.TL_BR)
        helper.setNormalColors(intArrayOf(context.getColor(R.color.primary00), context.getColor(2131099701)))
        helper.apply {
            // The fill color and drawable are cleared so the pressed gradient is used, and
            // rebuildDrawables applies the new colors.
            pressedColors = intArrayOf(
                context.getColor(2131099702),
                context.getColor(2131099703),
                context.getColor(2131099704)
            )
            pressedFillColor = 0
            pressedDrawable = null
            rebuildDrawables()
        }
        // A disabled fill that is already nonzero on the helper is kept. The default divider fill
        // is applied only when it is still 0.
        if (helper.disabledFillColor == 0) {
            helper.apply {
                disabledFillColor = context.getColor(R.color.divider)
                disabledColors = null
                disabledDrawable = null
                rebuildDrawables()
            }
        }
    }

}
