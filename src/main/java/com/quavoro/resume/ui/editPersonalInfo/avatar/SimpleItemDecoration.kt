/*
 * Adds spacing around grid items: 6.5dp on each side, so two neighbours sit 13dp apart, plus 12dp
 * above each item.
 */
package com.quavoro.resume.ui.editPersonalInfo.avatar

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavoro.ktutils.core.dpToPx

class SimpleItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Children that a GridLayoutManager does not lay out keep a zero offset.
        if (view.layoutParams is GridLayoutManager.LayoutParams) {
            outRect.left = parent.dpToPx(6.5f)
            outRect.right = parent.dpToPx(6.5f)
            outRect.top = parent.dpToPx(12)
        }
    }
}
