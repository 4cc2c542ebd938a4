/*
 * Returns the window insets unchanged, so the view neither consumes nor alters them.
 */
package com.quavoro.message.ui.home.dialog

import android.view.View
import android.view.WindowInsets

class InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return insets
    }
}
