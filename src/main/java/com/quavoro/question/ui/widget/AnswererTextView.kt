/*
 * Draws a small one-line "answerer" badge entirely in code. It uses a diagonal two-color gradient,
 * a fixed text color and 9 sp text. Its corners have uneven radii, and its padding is given in dp.
 * Text that is too long is cut with an ellipsis at the end.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.quavoro.shape.helper.ShapeTextViewHelper
import com.quavoro.shape.widget.ShapeTextView

class AnswererTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShapeTextView(context, attrs, android.R.attr.textViewStyle) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        text = "回答者"
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        val helper: ShapeTextViewHelper = helper
        helper.gradientOrientation = GradientDrawable.Orientation.TL_BR
        helper.setNormalColors(
            intArrayOf(0xFFE3F8F0.toInt(), 0xFFD1F4E7.toInt())
        )
        helper.defaultTextColor = 0xFF54CEA3.toInt()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
        // The corners alternate: 6 dp at top-left and bottom-right, 3 dp at the other two.
        helper.topRightRadius = 3 * context.resources.displayMetrics.density
        helper.topLeftRadius = 6 * context.resources.displayMetrics.density
        helper.bottomLeftRadius = 3 * context.resources.displayMetrics.density
        helper.bottomRightRadius = 6 * context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 4 dp gives
        // 11.5, which becomes 11.
        val h = (4 * context.resources.displayMetrics.density + 0.5F).toInt()
        val v = (2 * context.resources.displayMetrics.density + 0.5F).toInt()
        setPadding(h, v, h, v)
        // The same rounding applies here. At density 2.75, 2 dp gives 6.0, which becomes 6.
        compoundDrawablePadding = (2 * context.resources.displayMetrics.density + 0.5F).toInt()
    }
}
