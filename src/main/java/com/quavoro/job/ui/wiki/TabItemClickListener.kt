/*
 * Passes a tab click to the adapter's selectListener with the tab's fixed position, and does
 * nothing while that listener is null.
 */
package com.quavoro.job.ui.wiki

import android.view.View

internal class TabItemClickListener(
    private val adapter: TabAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selectListener?.invoke(v, position)
    }
}
