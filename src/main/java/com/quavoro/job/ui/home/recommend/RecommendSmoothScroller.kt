/*
 * A LinearSmoothScroller that, on vertical scrolls, stops with the target view aligned to the
 * list's top.
 */
package com.quavoro.job.ui.home.recommend

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class RecommendSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
