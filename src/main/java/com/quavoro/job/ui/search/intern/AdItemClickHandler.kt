/*
 * Forwards an ad row's course click to the fragment's play helper, and does nothing when that
 * helper is null.
 */
package com.quavoro.job.ui.search.intern

import androidx.recyclerview.widget.RecyclerView

class AdItemClickHandler(private val fragment: SearchInternFragment) : SearchInternAdapter.OnAdItemClickListener {

    override fun onCourseClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // 将该条目交给 RvPlayHelper 处理
        fragment.playHelper?.onItemBound(viewHolder, position)
    }
}
