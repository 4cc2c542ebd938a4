/*
 * Pads the view it is attached to with the top and bottom of the insets of type mask 7, keeping
 * its own left and right padding.
 */
package com.quavoro.resume.ui.clubexperience

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ClubExperienceInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(7)
        view.setPadding(
            view.paddingLeft,
            insets.top,
            view.paddingRight,
            insets.bottom
        )
        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets
    }
}
