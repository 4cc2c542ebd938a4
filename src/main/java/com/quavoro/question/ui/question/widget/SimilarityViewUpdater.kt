/*
 * Runs steps of the similar-questions view's show and hide cycle, chosen by type. Type 0 finishes
 * a hide by clearing isHiding, setting GONE and collapsing the view. Type 1 clears isShowing and
 * runs as the end action of the show animation. Any other value refreshes the view for the current
 * list and starts that animation when needed.
 */
package com.quavoro.question.ui.question.widget

import android.view.View
import android.view.animation.DecelerateInterpolator

class SimilarityViewUpdater(
    private val view: SimilarityQuestionView,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                view.isHiding = false
                view.visibility = View.GONE
                view.collapse()
            }
            1 -> view.isShowing = false
            else -> {
                // An empty list hides the whole view rather than showing it.
                if (view.adapter.itemCount == 0) {
                    view.hide()
                } else {
                    val binding = view.binding
                    // 相似问题少于 3 个时隐藏展开开关
                    for (switchView in listOf<View>(binding.countText, binding.closeImage, binding.bottomDivider)) {
                        // INVISIBLE keeps the switch row's space; for example, 2 items hide the
                        // switch and 3 show it.
                        switchView.visibility = if (view.adapter.itemCount < 3) View.INVISIBLE else View.VISIBLE
                    }
                    // The isShowing flag stops a second show animation from starting while one is
                    // still running.
                    if (view.visibility != View.VISIBLE && !view.isShowing) {
                        view.isShowing = true
                        view.isHiding = false
                        view.visibility = View.VISIBLE
                        binding.topDivider.animate().alpha(1.0f).setDuration(300L).start()
                        binding.contentLayout.animate().translationY(0.0f).setDuration(300L)
                            .setInterpolator(DecelerateInterpolator(1.2f))
                            .withEndAction(SimilarityViewUpdater(view, 1))
                            .start()
                    }
                }
            }
        }
    }
}
