package com.quavoro.activity.community.comment

import android.view.View
import android.view.ViewGroup

/**
 * Limits the school label to half of its parent's width, or leaves it unlimited without a parent.
 */
class SchoolHalfWidthRunnable(
    private val view: View,
    private val activity: CommentDetailActivity
) : Runnable {

    override fun run() {
        // Run after layout, because an unmeasured parent reports 0 and would give maxWidth 0.
        val parentWidth = (activity.tvSchool.parent as? ViewGroup)?.width
        // For example, a parent 600 px wide caps the label at 300.
        activity.tvSchool.maxWidth = parentWidth?.div(2) ?: Int.MAX_VALUE
    }
}
