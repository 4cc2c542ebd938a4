package com.quavoro.resume.ui.practicalexperience

import android.view.View

// Click listener that runs [callback]; both kinds behave the same.
class ClickAdapter(
    val kind: Int,
    val callback: () -> Any?,
) : (View) -> Any? {

    /**
     * The clicked view is ignored, the callback's result is discarded, and Unit is always
     * returned.
     */
    override fun invoke(view: View): Any? {
        return when (kind) {
            0 -> {
                callback.invoke()
                Unit
            }
            else -> {
                callback.invoke()
                Unit
            }
        }
    }
}
