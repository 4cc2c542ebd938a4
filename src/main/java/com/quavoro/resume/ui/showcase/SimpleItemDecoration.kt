/*
 * Gives every RecyclerView item a 12dp bottom gap and 6dp on each side, converted to pixels with
 * the item's context.
 */
package com.quavoro.resume.ui.showcase

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx

class SimpleItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val context = view.context
        outRect.bottom = 12.dpToPx(context)
        // Two side-by-side items end up 6 + 6 = 12dp apart.
        outRect.right = 6.dpToPx(context)
        outRect.left = 6.dpToPx(context)
    }
}
