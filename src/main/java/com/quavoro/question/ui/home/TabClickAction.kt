package com.quavoro.question.ui.home

import android.view.View

/**
 * Forwards a click on a tab view to the adapter's click callback together with the tab position.
 */
class TabClickAction(
    private val adapter: QAHomeActivity.TabAdapter,
    private val position: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        with(adapter) {
            // The position is fixed when the action is built; if onTabClick is unset, the click is
            // ignored.
            onTabClick?.invoke(view, position)
        }
    }
}
