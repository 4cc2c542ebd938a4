/*
 * Click listener for one tab title that passes the title view and its index to the adapter's
 * listener.
 */
package com.quavoro.message.ui.invite

import android.view.View

class TabClickHandler(
    private val adapter: InviteAnswerActivity.TabAdapter,
    private val view: PagerTitleView,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        val view = view
        adapter.listener.invoke(view, index)
    }
}
