/*
 * A smooth scroller that lines the target item's top up with the list's top edge when the scroll
 * ends.
 */
package com.quavoro.job.ui.intern

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class StartSnapSmoothScroller internal constructor(context: Context) : LinearSmoothScroller(context) {

  override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
