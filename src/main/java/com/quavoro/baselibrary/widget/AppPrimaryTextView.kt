/*
 * Styles a shape text view as a primary control: in init it gives the inherited helper a
 * left-to-right gradient of three colors and a separate fill color for the disabled state.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.quavoro.shape.widget.ShapeTextView

class AppPrimaryTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ShapeTextView(context, attrs, defStyleAttr) {

    init {
        helper.also {
            it.setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            it.setNormalColors(
                intArrayOf(
                    0xFF59A1FF.toInt(),
                    0xFF2684FF.toInt(),
                    0xFF0D76FF.toInt(),
                )
            )
            it.disabledFillColor = 0xFFDBDCE0.toInt()
            // Runs after the settings above, so the drawables are built from them.
            it.rebuildDrawables()
        }
    }

}
