/*
 * Forwards a title view's click, with its fixed index, to the adapter's current onTabClick, if it
 * has one.
 */
package com.quavoro.student.user.ui.mine.collection

import android.view.View

class TabTitleClickListener(
    private val adapter: MineCollectionActivity.TabAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onTabClick?.invoke(view, position)
    }

}
