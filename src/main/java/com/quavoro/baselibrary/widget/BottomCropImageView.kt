/*
 * An image view that scales its drawable to the content width from the top-left corner, so any
 * extra height is cut off at the bottom.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按控件宽度等比缩放图片并从顶部开始绘制，超出的底部被裁掉
 */
class BottomCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        //such that the image is mapped into a matrix for rendering
        scaleType = ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val drawable = drawable ?: return
        val imageviewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val matrix = Matrix()
        // The scale is content width over the drawable's width. For example, a 400 px spec with 20
        // px padding on each side and a 180 px wide drawable gives 360/180 = 2.
        val coefficient = (imageviewWidth - paddingLeft - paddingRight).toFloat() / drawable.intrinsicWidth
        // Pivoting at (0,0) keeps the top edge fixed, which is why the bottom is the part that
        // gets cropped.
        matrix.setScale(coefficient, coefficient, 0f, 0f)
        imageMatrix = matrix
    }
}
