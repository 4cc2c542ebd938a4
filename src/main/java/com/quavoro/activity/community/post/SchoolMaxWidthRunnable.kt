package com.quavoro.activity.community.post

import android.view.View
import android.view.ViewGroup

class SchoolMaxWidthRunnable(
    private val view: View,
    private val activity: PostDetailActivity,
) : Runnable {
    // Limits the school label to half of its parent's width.
    override fun run() {
        // A parent width of 600 caps the label at 300px.
        val halfWidth = activity.tvUserSchool.parent
            ?.let { it as? ViewGroup }
            ?.width
            ?.div(2)
        // With no ViewGroup parent, the label gets no cap.
        val maxWidth = halfWidth ?: Int.MAX_VALUE
        activity.tvUserSchool.maxWidth = maxWidth
    }
}
