/*
 * Adds vertical spacing between rows of the company list, leaving the first row flush with the
 * top. Ad rows get 15dp above and 5dp below, other rows get 10dp above, and the paging load-state
 * row gets no spacing.
 */
package com.quavoro.job.ui.campus.morecompany.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.LoadStateViewHolder
import com.quavoro.ktutils.KtUtilCode

class MoreCompanyItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Position 0 and NO_POSITION (-1) both fail this test, so they keep a zero offset.
        if (params.bindingAdapterPosition > 0) {
            // offsets are given in dp and converted to pixels
            when (parent.getChildViewHolder(view)) {
                is AdVH -> {
                    // The 0.5f rounds to the nearest pixel: at density 2.75, 15 * 2.75 + 0.5 =
                    // 41.75, which truncates to 41.
                    outRect.top = (15 * KtUtilCode.getContext().resources.displayMetrics.density + 0.5f).toInt()
                    outRect.bottom = (5 * KtUtilCode.getContext().resources.displayMetrics.density + 0.5f).toInt()
                }
                !is LoadStateViewHolder -> {
                    outRect.top = (10 * KtUtilCode.getContext().resources.displayMetrics.density + 0.5f).toInt()
                }
            }
        }
    }
}
