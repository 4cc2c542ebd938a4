/*
 * An EditText that accepts several lines of input but keeps the keyboard's action button instead
 * of a plain enter key.
 */
package com.quavoro.community.ui.dialog

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, 0) {

    val defStyleAttr: Int
        get() = 0

    init {
        inputType = InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE //设置键盘为回车模式
        isSingleLine = false //允许多行输入
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        if (connection == null) {
           return null
        } else {
            //更改键盘右下角按钮
            outAttrs.imeOptions = (outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv())
        }
        return connection
    }
}
