/*
 * Keeps step two's content clear of the system bars after edge-to-edge. The view receives a bottom
 * margin equal to the bars' bottom inset, and the spacer's height is set to the top inset.
 */
package com.quavoro.student.user.ui.guide.step2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class Step2InsetsListener(
    private val activity: GuideStep2Activity
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.bottom
        }
        activity.viewBinding.spacer.updateLayoutParams {
            height = insets.top
        }
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets
    }
}
