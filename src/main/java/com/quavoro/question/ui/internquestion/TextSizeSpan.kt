/*
 * Character span that sets the paint to a fixed text size and a bold typeface: the bundled bold
 * font when a context exists, otherwise the platform's default bold.
 */
package com.quavoro.question.ui.internquestion

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.res.ResourcesCompat
import com.quavoro.question.R

class TextSizeSpan(private val context: Context?, private val textSize: Float) :
    CharacterStyle() {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint skips both assignments.
        paint?.textSize = textSize
        paint?.typeface = if (context != null) {
            ResourcesCompat.getFont(context, R.font.din_next_hebrew_bold)!!
        } else {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

}
