package com.quavoro.baselibrary.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout

/**
 * Shows a skeleton as the loading state: [inflate] fills a cover laid over the content, which
 * stays until the frame shows its content, empty or error state.
 */
fun StateFrameLayout.showSkeleton(inflate: (ViewGroup) -> Any?) {
    findViewById<ViewGroup>(StateFrameLayout.ID_STATE_LOADING)?.let { removeView(it) }
    val cover = FrameLayout(context)
    cover.id = StateFrameLayout.ID_STATE_LOADING
    addView(cover, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    inflate(cover)
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child !== cover) child.visibility = View.INVISIBLE
    }
}
