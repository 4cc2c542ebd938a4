/*
 * Runs once on the next layout to set the collapsing toolbar's minimum height and the header
 * content height to the title bar height plus the top inset.
 */
package com.quavoro.question.ui.answerdetail.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams

class AnswerDetailLayoutChangeListener(
    private val fragment: AnswerDetailFragment,
    private val insets: Insets
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        // Removing itself first makes the sizing run once per registration; for example
        // titleBarHeight 56 plus inset top 24 gives 80 for both heights.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.collapsingToolbarLayout.minimumHeight =
            fragment.binding.titleBar.titleBarHeight + insets.top
        fragment.binding.headerLayout.apply {
            headerContent.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    fragment.binding.titleBar.titleBarHeight + insets.top
            }
        }
    }
}
