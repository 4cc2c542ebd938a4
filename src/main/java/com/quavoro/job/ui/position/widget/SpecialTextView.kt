/*
 * Moves a start drawable from the vertical middle of a multi-line TextView up to the middle of its
 * first line.
 */
package com.quavoro.job.ui.position.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.min

@Suppress("unused")
class SpecialTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {

    /**
     * 特殊处理效果：把 drawableStart 的 drawable 居中对齐
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val drawableStart = compoundDrawables[0] ?: return
        val line = min(lineCount, maxLines)
        if (line == 1) return
        // For n lines over content height h, the shift is -(1 - 1/n) * h / 2, which moves the
        // drawable's center from h/2 to h/(2n). For example, 3 lines with h = 90 give -30.
        val offset =
            ((1 - 1f / line) * (bottom - top - (compoundPaddingTop + compoundPaddingBottom)) * -1 / 2).toInt()
        drawableStart.setBounds(0, offset, drawableStart.intrinsicWidth, drawableStart.intrinsicHeight + offset)
    }

}
