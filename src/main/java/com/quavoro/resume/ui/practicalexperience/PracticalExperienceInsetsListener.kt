/*
 * Pads the view's top and bottom by the system bar insets, keeping its own left and right padding,
 * and returns the insets without consuming them so children still receive them.
 */
package com.quavoro.resume.ui.practicalexperience

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PracticalExperienceInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
        return insets
    }
}
