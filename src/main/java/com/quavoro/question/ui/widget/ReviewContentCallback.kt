/*
 * Adapts one callback type to three ReviewContentView actions chosen by mode: storing an expand
 * state, expanding, or collapsing with a transition. The value must be a Boolean for mode 0 and a
 * View for any mode other than 0 and 1, or the cast throws.
 */
package com.quavoro.question.ui.widget

import android.view.View

class ReviewContentCallback : Function1<Any, Unit> {
    private val view: ReviewContentView
    private val mode: Int

    constructor(view: ReviewContentView, mode: Int) {
        this.view = view
        this.mode = mode
    }

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                (value as Boolean).let {
                    view.expandStateCache?.expandStates?.put(view.cacheKey, it)
                    // A false state re-shows the expand bar and hides the collapse view.
                    if (!it) {
                        view.expandBar.visibility = View.VISIBLE
                        view.collapseView.visibility = View.GONE
                    }
                }
            }
            1 -> {
                view.expand()
            }
            else -> ReviewContentView.collapseWithTransition(view, value as View)
        }
    }
}
