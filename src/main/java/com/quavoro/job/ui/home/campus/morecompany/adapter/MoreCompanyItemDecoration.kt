/*
 * Adds vertical spacing between rows of the company list: ad rows get 15dp above and 5dp below,
 * load-state footers get none, and other rows get 10dp above.
 */
package com.quavoro.job.ui.home.campus.morecompany.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.LoadStateViewHolder
import com.quavoro.ktutils.core.dpToPx

class MoreCompanyItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // Position 0 and NO_POSITION (-1) both fail this check, so the first row and any row
        // without an adapter position get no offset.
        if (lp.bindingAdapterPosition > 0) {
            val vh = parent.getChildViewHolder(view)
            if (vh is AdVH) {
                outRect.top = 15.dpToPx(parent)
                outRect.bottom = 5.dpToPx(parent)
            } else if (vh !is LoadStateViewHolder) {
                outRect.top = 10.dpToPx(parent)
            }
        }
    }

}
