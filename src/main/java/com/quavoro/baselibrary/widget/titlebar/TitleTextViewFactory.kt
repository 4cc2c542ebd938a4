/*
 * Each invoke builds a new title view for a CustomTitleBar with the tbTitle id, the bar's gravity,
 * text color and size, and one ellipsized line.
 */
package com.quavoro.baselibrary.widget.titlebar

import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.baselibrary.R

/**
 * 标题
 */
internal class TitleTextViewFactory(private val titleBar: CustomTitleBar) :
    Function0<AppCompatTextView> {

    override fun invoke() : AppCompatTextView {

        val context = titleBar.context
        val textView = AppCompatTextView(context, null)
        textView.id = R.id.tbTitle
        textView.tag = 3
        // 设置对齐方式
        textView.gravity = titleBar.titleGravity
        // 设置字体颜色大小
        textView.setTextColor(titleBar.titleTextColor)
        // Size is applied in raw pixels, so titleTextSize is not rescaled by the font scale
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleBar.titleTextSize.toFloat())
        // 设置只有一行
        textView.isSingleLine = true
        // 设置省略符号的位置在结尾处
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }
}
