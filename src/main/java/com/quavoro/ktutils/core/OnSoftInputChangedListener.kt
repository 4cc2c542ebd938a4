package com.quavoro.ktutils.core

/**
 * Told by [KeyboardLayoutListener] when the soft keyboard's height changes; register one in
 * [softInputCallback].
 */
interface OnSoftInputChangedListener {
    /** [height] is the keyboard's height in px, 0 once it is hidden. */
    fun onSoftInputChanged(height: Int)
}
