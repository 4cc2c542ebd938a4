/*
 * Forwards a click on a tab view, with its position, to the adapter's titleStyle callback when one
 * is set.
 */
package com.quavoro.message.ui.deliver

import android.view.View

class TabClickListener(
    private val adapter: DeliverHistoryActivity.TabAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.titleStyle?.invoke(v, position)
    }
}
