package com.quavoro.activity.community.category

import android.view.View
import android.view.ViewGroup

class SetMaxWidthRunnable(
    private val view: View,
    private val holder: CommunityCategoryFragment.ItemHolder,
) : Runnable {
    // Limits the content to half of its parent's width, or leaves it unbounded without a parent group.
    override fun run() {
        // Integer halving, e.g. a 721px parent gives 360px; before layout, width 0 gives 0.
        holder.contentView.maxWidth = (holder.contentView.parent as? ViewGroup)?.width?.let { it / 2 } ?: Int.MAX_VALUE
    }
}
