/*
 * Text view for a single user tag whose init block sets its whole look in code: one ellipsized
 * line, 10sp grey text, a diagonal two-colour gradient, uneven rounded corners and a leading icon.
 */
package com.quavoro.question_export

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.content.Context
import android.view.Gravity
import com.quavoro.shape.widget.ShapeTextView

/**
 * 用户标签
 */
class UserTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs, android.R.attr.textViewStyle) {

    init {
        // 垂直居中
        gravity = Gravity.CENTER_VERTICAL
        // Sample text appears only in the layout editor preview, never at runtime.
        if (isInEditMode) {
            text = "示例标签"
        }

        // 单行模式
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END

        // 设置渐变背景
        helper.gradientOrientation = GradientDrawable.Orientation.TL_BR
        helper.setNormalColors(intArrayOf(0xffe4faf4.toInt(), 0xffe7f2ff.toInt()))
        helper.setDefaultTextColor(0xff6d7e94.toInt()) // 设置文字颜色
        // 设置文字大小：10sp
        textSize = 10f

        // 设置内边距
        val horizontalPadding = (resources.displayMetrics.density * 4 + 0.5f).toInt() // 水平内边距：4dp
        // Adding 0.5 before toInt rounds to the nearest pixel. At density 2.75 this line gives 5.5
        // + 0.5 = 6px, and the 4dp line above gives 11px.
        val verticalPadding = (resources.displayMetrics.density * 2 + 0.5f).toInt() // 垂直内边距：2dp
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Radii stay unrounded floats: 6dp on top-left and bottom-right, 3dp on the other two
        // corners.
        helper.topLeftRadius = (resources.displayMetrics.density * 6)
        helper.bottomRightRadius = (resources.displayMetrics.density * 6)
        helper.topRightRadius = (resources.displayMetrics.density * 3)
        helper.bottomLeftRadius = (resources.displayMetrics.density * 3)
        helper.normalLeftDrawable = context.getDrawable(R.drawable.shape_ic_special_user)
        compoundDrawablePadding = (resources.displayMetrics.density * 2 + 0.5f).toInt()
    }
}
