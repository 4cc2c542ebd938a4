/*
 * Shows paged intern items in a RecyclerView, binding each to an InternVH and reporting a tapped
 * item's uuid to the TouristMainAction callback. Differ lets PagingDataAdapter match items by uuid
 * and detect changes by equality, and SimpleDecoration adds a gap above every row except the
 * first.
 */
package com.quavoro.job.ui.tourist.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.tourist.TouristMainAction
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class PositionListAdapter(val onItemClick: TouristMainAction) :
    PagingDataAdapter<InternResponse, RecyclerView.ViewHolder>(Differ()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates InternVH.
        val itemVH = holder as InternVH
        val data = getItem(position)
        // getItem returns null for placeholders, which are left unbound.
        data?.let { itemVH.bindData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        InternVH(parent).let { holder ->
            holder.itemView.onClick {
                // The row's position is read at click time; a row without one is ignored.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(holder.bindingAdapterPosition)?.let { item -> onItemClick.invoke(item.uuid) }
                }
            }
            return holder
        }
    }

    class Differ : DiffUtil.ItemCallback<InternResponse>() {
        override fun areItemsTheSame(oldItem: InternResponse, newItem: InternResponse): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: InternResponse, newItem: InternResponse): Boolean {
            // Content equality relies on InternResponse's own equals; the lint warning about this
            // is suppressed.
            return oldItem == newItem
        }
    }

    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) > 0) {
                // Position 0 gets no offset; every later row gets 10dp of space above it,
                // converted to pixels for this parent.
                outRect.top = 10.dpToPx(parent)
            }
        }
    }

}
