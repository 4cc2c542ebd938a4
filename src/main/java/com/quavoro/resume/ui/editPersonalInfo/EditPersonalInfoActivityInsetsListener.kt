/*
 * A window-insets listener that sets the title bar's top padding to the current system-bar top
 * inset each time insets are dispatched.
 */
package com.quavoro.resume.ui.editPersonalInfo

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class EditPersonalInfoActivityInsetsListener(
    private val activity: EditPersonalInfoActivity,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.titleBar.apply {
            updatePadding(top = systemBars.top)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
