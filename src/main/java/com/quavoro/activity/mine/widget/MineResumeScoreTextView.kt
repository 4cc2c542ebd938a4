/*
 * A ShapeTextView whose setVip changes only the text color: opaque black (0xFF000000) for vip and
 * the color_5B7BFA resource otherwise.
 */
package com.quavoro.activity.mine.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.quavoro.activity.R
import com.quavoro.shape.widget.ShapeTextView

class MineResumeScoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs) {
    fun setVip(value: Boolean) {
        if(value) {
            setTextColor(0xFF000000.toInt())
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color_5B7BFA))
        }
    }
}
