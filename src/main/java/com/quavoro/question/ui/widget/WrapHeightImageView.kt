/*
 * Sizes an image view to keep its drawable's width-to-height ratio: when one dimension is fixed
 * exactly, the other is derived from it and forced to an exact spec before normal measuring runs.
 * Without a drawable it measures as usual.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class WrapHeightImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        val drawable = drawable
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val paddingH = paddingStart + paddingEnd
        val paddingV = paddingTop + paddingBottom
        val whRation =
            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // Width wins when both are exact. Example: width 300, left and right padding 10, no
            // vertical padding, drawable 200x100 gives ratio 2 and height (280 / 2 + 0.5)
            // truncated to 140.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                paddingV + ((MeasureSpec.getSize(widthMeasureSpec) - paddingH) / whRation + 0.5f).toInt(),
                MeasureSpec.EXACTLY)
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                paddingH + ((MeasureSpec.getSize(heightMeasureSpec) - paddingV) * whRation + 0.5f).toInt(),
                MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
