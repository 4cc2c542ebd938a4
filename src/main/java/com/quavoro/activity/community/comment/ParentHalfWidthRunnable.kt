package com.quavoro.activity.community.comment

import android.view.View
import android.view.ViewGroup

/**
 * Limits the holder's view to half of its parent's width, or leaves it unlimited without a parent.
 */
class ParentHalfWidthRunnable(
    private val view: View,
    private val holder: CommentDetailActivity.CommentDetailViewHolder
) : Runnable {

    override fun run() {
        // Width is read when this runs, so it should run after layout; before layout it is 0.
        val parentWidth = holder.contentView().let { (it.parent as? ViewGroup)?.width }
        // A parent 720 px wide gives maxWidth 360; with no ViewGroup parent there is no limit.
        holder.contentView().maxWidth = parentWidth?.div(2) ?: Int.MAX_VALUE
    }
}
