/*
 * Applies system bar insets to the wiki screen. The top inset becomes the title bar's top margin,
 * and the bottom inset becomes the scroll view's bottom padding. Work on the top frame waits for
 * its next pre-draw.
 */
package com.quavoro.job.ui.wiki

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw

class PositionWikiInsetsListener(val activity: PositionWikiActivity) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val binding = activity.binding
        binding.positionWikiHeadBinding.titleBar.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, insets.top, 0, 0)
            // Reassigning layoutParams requests a layout, so the new margin takes effect.
            this.layoutParams = layoutParams
        }
        with(binding.positionWikiHeadBinding.topFrame) {
            doOnPreDraw { InsetsPreDrawRunnable(this, insets, activity).run() }
        }
        with(binding.nestedScrollView) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}
