package com.quavoro.resume.ui.editPersonalInfo.avatar

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.intDpToPx

class SimpleItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Items without grid layout params get no spacing.
        if (view.layoutParams is GridLayoutManager.LayoutParams) {
            // Each grid item gets 6.5dp per side, so neighbours sit 13dp apart.
            outRect.left = dpToPx(parent, 6.5f)
            outRect.right = dpToPx(parent, 6.5f)
            outRect.top = intDpToPx(12, parent)
        }
    }
}
