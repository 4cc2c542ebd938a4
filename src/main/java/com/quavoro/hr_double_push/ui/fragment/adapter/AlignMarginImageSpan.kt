/*
 * Declares a ReplacementSpan base whose companion constants name the vertical placements that
 * EmojiImageSpan switches on, plus a source-only annotation for Int values that hold them.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.IntDef

open class AlignMarginImageSpan : ReplacementSpan() {

    final override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        throw NullPointerException()
    }

    final override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        throw NullPointerException()
    }

    /**
     * Lint checks that Ints marked with this annotation are one of these four codes, and nothing
     * of it remains at runtime.
     */
    @IntDef(
        ALIGN_BOTTOM,
        ALIGN_BASELINE,
        ALIGN_TOP,
        ALIGN_CENTER
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Alignment

    companion object {
        const val ALIGN_BOTTOM = 0
        const val ALIGN_BASELINE = 1
        const val ALIGN_TOP = 3
        const val ALIGN_CENTER = 4
    }
}
