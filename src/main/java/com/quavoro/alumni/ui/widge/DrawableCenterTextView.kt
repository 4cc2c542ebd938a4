/*
 * Centres a TextView's left and right compound drawables together with its text by recomputing
 * equal left and right padding after every layout pass.
 */
package com.quavoro.alumni.ui.widge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, 0) {
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val padding = compoundDrawablePadding
        val drawables = compoundDrawables
        val drawableLeft = drawables.getOrNull(0)
        val drawableRight = drawables.getOrNull(2)
        // With no left or right drawable, the padding is left as it was.
        if (drawableLeft == null && drawableRight == null) return
        val textWidth = paint.measureText(text.toString())
        val width = (drawableLeft?.intrinsicWidth ?: 0) +
                (drawableRight?.intrinsicWidth ?: 0) + textWidth + padding
        // Example: a 300px view with 100px of text, a 40px left drawable and 10px drawable padding
        // has 150px of content, which leaves 150px spare and 75px on each side.
        val extra = (this.width - width).toInt()
        val left = extra / 2
        val right = left
        setPadding(left, paddingTop, right, paddingBottom)
    }
}
