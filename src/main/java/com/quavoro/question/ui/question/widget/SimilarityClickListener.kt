/*
 * Handles clicks on the similar-questions view: type 0 always hides it, and any other type toggles
 * between expanding and hiding.
 */
package com.quavoro.question.ui.question.widget

import android.view.View

class SimilarityClickListener(
    private val view: SimilarityQuestionView,
    private val type: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> view.hide()
            else -> {
                // SimilarityViewUpdater makes the count text INVISIBLE when there are fewer than
                // three similar questions, so toggling is ignored in that case.
                if (view.binding.countText.visibility != View.INVISIBLE) {
                    // 可以点击
                    if (view.binding.countText.text == "展开相似问题") {
                        view.expand()
                    } else {
                        view.hide()
                    }
                }
            }
        }
    }
}
