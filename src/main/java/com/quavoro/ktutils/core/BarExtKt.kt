package com.quavoro.ktutils.core

import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Passes the system bar insets to [listener] whenever window insets are applied to this view. */
inline fun View.setSystemBarListener(crossinline listener: (Insets) -> Unit) {
    // Asks for a fresh insets pass so the listener also fires when insets were already dispatched.
    post { requestApplyInsets() }
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, compat ->
        val systemBarsInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        listener(systemBarsInsets)
        // Returned unconsumed so child views still receive the insets.
        compat
    }
}

/** Passes the current system bar insets to [block] once this view has been attached. */
inline fun View.withSystemBarInsets(crossinline block: (Insets) -> Unit) {
    post {
        // Null while detached, in which case block is never called.
        ViewCompat.getRootWindowInsets(this)?.let {
            block(it.getInsets(WindowInsetsCompat.Type.systemBars()))
        }
    }
}
