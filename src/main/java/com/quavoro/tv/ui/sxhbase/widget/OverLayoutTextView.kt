/*
 * Forces the measured height to the first line's bounds height multiplied by the line count, with
 * the line height fixed at 20 dp.
 */
package com.quavoro.tv.ui.sxhbase.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.ktutils.core.dpToPx

/**
 * 功能描述：高度固定为首行行高乘以行数
 */
class OverLayoutTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    private val lineBounds: Rect


    init {
        lineHeight = dpToPx(20, this)
        lineBounds = Rect()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.lineCount > 0){
            getLineBounds(0, lineBounds)
            // Example: first-line bounds of 60 px and 3 lines force a second measure at exactly
            // 180 px, keeping the original width spec.
            if (measuredHeight != lineBounds.height() * this.lineCount){
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(lineBounds.height() * this.lineCount, MeasureSpec.EXACTLY)
                )
                invalidate()
            }
        }
    }
}
