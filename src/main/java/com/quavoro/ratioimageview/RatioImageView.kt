/*
 * Image view that sizes itself to a width-to-height ratio taken from the riv_ratio string ("w:h"),
 * the riv_ratio_float attribute, or setRatio. The constructor parses the ratio once, and onMeasure
 * turns an EXACTLY width or height into an EXACTLY spec for the other side before normal
 * measuring; a ratio of 0 leaves measuring unchanged.
 */
package com.quavoro.ratioimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按照比例缩放大小的[ImageView]
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    private var ratio: Float = 0.0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
        val ratioStr = a.getString(R.styleable.RatioImageView_riv_ratio)
        ratio = a.getFloat(R.styleable.RatioImageView_riv_ratio_float, ratio)
        a.recycle()

        // The string is parsed after the float attribute, so it wins when both are set; "16:9"
        // gives about 1.778.
        ratioStr?.let {
            val arr = it.split(":")
            if (arr.size != 2) {
                throw IllegalArgumentException("请正确设置 'riv_ratio' 属性")
            }
            ratio = arr[0].trim().toFloat() / arr[1].trim().toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio == 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val paddingH = paddingStart + paddingEnd
        val paddingV = paddingTop + paddingBottom
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec
        // Width takes precedence; when neither spec is EXACTLY, both pass through unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val width: Int = MeasureSpec.getSize(widthMeasureSpec)
            // Padding is left out of the ratio and the 0.5 rounds to the nearest pixel: width 300,
            // horizontal padding 40 and ratio 2 give 130 plus vertical padding.
            val height: Int = (0.5f + (width - paddingH) / ratio).toInt() + paddingV
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            val height: Int = MeasureSpec.getSize(heightMeasureSpec)
            val width: Int = (0.5f + (height - paddingV) * ratio).toInt() + paddingH
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        }

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }
}
