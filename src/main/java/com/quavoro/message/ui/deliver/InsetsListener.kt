package com.quavoro.message.ui.deliver

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the applications screen by the system bars: left, top and right follow the bars and the
 * bottom stays 0 (the pages pad their own lists). [kind] is the case of app.callables.CallbackHub
 * this is (16).
 */
class InsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
        return insets
    }
}
