/*
 * Vertical smooth scrolling that stops with the target item aligned to the start of the list.
 */
package com.quavoro.job.ui.oversea

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class OverseaSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
