/*
 * Span that gives the text it covers a fixed pixel size and the default bold typeface.
 */
package com.quavoro.job.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TextSizeSpan(private val textSize: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        // Applies the same size and typeface when measuring as when drawing, so layout width
        // matches the drawn glyphs.
        updateDrawState(textPaint)
    }

    override fun updateDrawState(paint: TextPaint?) {
        paint?.textSize = textSize
        paint?.typeface = Typeface.DEFAULT_BOLD
    }
}
