/*
 * Pads the guide screen for the system bars: the bottom inset becomes the root's bottom margin and
 * the top inset becomes the spacer's height. For example, a 24 px status bar and a 48 px
 * navigation bar give a spacer height of 24 and a margin of 48.
 */
package com.quavoro.student.user.ui.guide.step3

import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class InsetsListener(
    private val activity: GuideStep3Activity
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast requires the root's layout params to be MarginLayoutParams. Values are
        // overwritten, so repeated dispatches do not add up.
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = inset.bottom
        }
        activity.viewBinding.spacer.updateLayoutParams {
            height = inset.top
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
