/*
 * Passes a tab click to the adapter's listener, if any, with the index and current item.
 */
package com.quavoro.job.ui.home

import android.view.View

internal class TabClickAction(val adapter: TabAdapter, val index: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        val listener: HomeFragmentCallback? = adapter.tabSelectListener
        listener?.invoke(index, adapter.items[index])
    }
}
