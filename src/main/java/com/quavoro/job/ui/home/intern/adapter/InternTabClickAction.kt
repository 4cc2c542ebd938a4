/*
 * Passes a tab click, with the position fixed at construction, to the adapter's onTabClick;
 * nothing runs while that callback is null.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.View

internal class InternTabClickAction(
    private val adapter: InternHeaderManager.TabAdapter,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onTabClick?.invoke(view, position)
    }
}
