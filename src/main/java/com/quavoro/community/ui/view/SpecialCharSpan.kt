/*
 * Draws a fixed string in its own font, color and 17 sp size on the line's baseline, with 4 dp of
 * padding on each side, in place of the spanned characters. applySpecialChar finds the next
 * occurrence of a string in content at or after fromIndex and covers it with a new span. It
 * returns the index just past that occurrence, so callers can chain calls to mark occurrences one
 * after another.
 */
package com.quavoro.community.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.quavoro.community.R
import com.quavoro.ktutils.application
import app.common.log.MiscHelpers

class SpecialCharSpan(
    val mText: String
) : ReplacementSpan() {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        typeface = ResourcesCompat.getFont(application, R.font.ping_fang_sc_regular)!!
        color = 0xFF29262A.toInt()
        // The size is 17 sp converted to pixels with the display metrics, so it follows the font
        // scale.
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            17f,
            application.resources.displayMetrics
        )
    }
    private val horizontalPadding =
        4 * MiscHelpers.getDisplayMetrics2().density
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.drawText(
            mText,
            x + horizontalPadding,
            y.toFloat(),
            this.paint
        )
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: FontMetricsInt?): Int {
        val textWidth = this.paint.measureText(mText)
        // Padding on both sides plus the text width. For example, density 2 gives 8 px of padding,
        // and text 30 px wide gives 46.
        return (horizontalPadding * 2 + textWidth).toInt()
    }

    companion object {
        fun applySpecialChar(content: String, specialChar: String, fromIndex: Int, spannableString: SpannableString): Int {
            // The index found in content is applied to spannableString, so both must hold the same
            // text, and specialChar is expected to occur at or after fromIndex.
            val index = content.indexOf(specialChar, fromIndex)
            val end = index + specialChar.length
            val span = SpecialCharSpan(specialChar)
            spannableString.setSpan(
                span,
                index,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Returning the end index lets the next call continue the search after this
            // occurrence.
            return end
        }
    }
}
