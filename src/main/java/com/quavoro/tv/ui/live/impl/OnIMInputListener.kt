/*
 * Interface for a listener that receives entered text as an Editable.
 */
package com.quavoro.tv.ui.live.impl

import android.text.Editable

interface OnIMInputListener {
    fun onTextInput(text: Editable)
}
