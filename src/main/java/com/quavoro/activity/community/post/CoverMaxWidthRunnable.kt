package com.quavoro.activity.community.post

import android.view.View
import android.view.ViewGroup

class CoverMaxWidthRunnable(
    private val view: View,
    private val holder: PostDetailActivity.CoverHolder,
) : Runnable {
    // Limits the view to half of its parent's width.
    override fun run() {
        // A parent width of 720 gives 360; null if there is no ViewGroup parent.
        val halfWidth = holder.imageView.parent?.let { it as? ViewGroup }?.width?.div(2)
        // Without a parent the width stays uncapped.
        val maxWidth = halfWidth ?: Int.MAX_VALUE
        holder.imageView.maxWidth = maxWidth
    }
}
