/*
 * Pads around the system bars: the bottom inset becomes the bottom margin of the view this
 * listener is attached to, and the top inset becomes the spacer's height.
 */
package com.quavoro.student.user.ui.guide.step4

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class GuideStep4InsetsListener(
    private val activity: GuideStep4Activity,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The cast requires the view's layout params to be MarginLayoutParams.
        val bottomParams = v.layoutParams as ViewGroup.MarginLayoutParams
        bottomParams.bottomMargin = systemBars.bottom
        v.layoutParams = bottomParams

        val statusParams = activity.binding.spacer.layoutParams
        statusParams.height = systemBars.top

        activity.binding.spacer.layoutParams = statusParams
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }
}
