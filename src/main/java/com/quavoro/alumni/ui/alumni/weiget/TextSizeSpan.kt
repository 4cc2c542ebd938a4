/*
 * Span that forces a fixed text size, in the pixel units TextPaint uses, for both measuring and
 * drawing the text.
 */
package com.quavoro.alumni.ui.alumni.weiget

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 自定义TextSizeSpan
 */
class TextSizeSpan(private val textSize: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        updateDrawState(textPaint)
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.textSize = textSize
    }
}
