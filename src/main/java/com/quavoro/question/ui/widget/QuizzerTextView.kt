/*
 * A fixed badge label showing single-line, ellipsized text on a gradient from top-left to
 * bottom-right, with blue 9sp text and 4dp by 2dp padding. Corners are 6dp on the top-left and
 * bottom-right and 3dp on the other two. All styling is applied in code through the ShapeTextView
 * helper after the superclass constructor runs, so these values replace the same properties set
 * from attrs.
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

class QuizzerTextView : ShapeTextView {
    /**
     * Delegates with null attrs, so badges created in code get the same styling.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        android.R.attr.textViewStyle
    ) {

        gravity = Gravity.CENTER_VERTICAL
        text = "提问者"
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END

        val helper: ShapeTextViewHelper = helper
        helper.setGradientOrientation(GradientDrawable.Orientation.TL_BR)
        helper.setNormalColors(intArrayOf(0xFFE4F0FF.toInt(), 0xFFD3E6FF.toInt()))
        helper.setDefaultTextColor(0xFF2684FF.toInt())

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        helper.setTopLeftRadius(resources.displayMetrics.density * 6f)
        helper.setBottomRightRadius(resources.displayMetrics.density * 6f)
        helper.setTopRightRadius(resources.displayMetrics.density * 3f)
        helper.setBottomLeftRadius(resources.displayMetrics.density * 3f)
        setPadding(
            (resources.displayMetrics.density * 4 + 0.5f).toInt(),
            (resources.displayMetrics.density * 2 + 0.5f).toInt(),
            (resources.displayMetrics.density * 4 + 0.5f).toInt(),
            (resources.displayMetrics.density * 2 + 0.5f).toInt()
        )

        compoundDrawablePadding = (resources.displayMetrics.density * 2 + 0.5f).toInt()
    }

}
