package com.quavoro.alumni.ui.alumni.weiget

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * 自定义TextSizeSpan
 */
class TextSizeSpan(private val textSize: Float) : CharacterStyle() {

    /**
     * Size is in pixels, as TextPaint.textSize expects; a null paint is ignored.
     */
    override fun updateDrawState(tp: TextPaint?) {
        tp?.textSize = textSize
    }
}
