/*
 * Skips TextView size and typeface setters unless the new value differs from the current one, with
 * size always taken in pixels.
 */
package com.quavoro.message.ui.notification.viewext

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

internal fun TextView.setTextSize(textSize: Float) {
    if (this@setTextSize.textSize != textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}

internal fun TextView.setTypeface(value: Typeface?) {
    if (this@setTypeface.typeface != value) {
        this@setTypeface.setTypeface(value)
    }
}
