/*
 * Extensions for TextView styling and input reading. Both read the application's display metrics
 * or toast through the shared `application` object.
 */
package com.quavoro.base.extension

import android.util.TypedValue
import android.widget.TextView
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.showToast

// 设置各种属性
fun TextView.applyStyle(
    drawable: Int?,
    textColor: Int?,
    textSize: Float?,
    drawablePadding: Float?,
    message: CharSequence?,
) {
    // Each argument is applied only when non-null, so callers can change a single property.
    drawable?.let {
        // Puts the drawable above the text and clears the start, end and bottom drawables.
        setCompoundDrawablesWithIntrinsicBounds(0, it, 0, 0)
    }
    textColor?.let {
        setTextColor(it)
    }
    textSize?.let {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
    }
    drawablePadding?.let {
        // Converts dp to pixels with rounding. Example: 4 dp at density 2.75 gives 11.5, which
        // becomes 11.
        setCompoundDrawablePadding((it * application.resources.displayMetrics.density + 0.5f).toInt())
    }
    message?.let {
        setText(it)
    }
}

/**
 * Returns the trimmed text, or shows the toast message and returns null when the text is blank.
 */
fun TextView.getTrimmedText(message: String): String? {
    val editStr = text.toString().trim()
    if (editStr.isBlank()) {
        application.showToast(message)
        return null
    }
    return editStr
}
