/*
 * Shows interns in a RecyclerView through a ListAdapter. The adapter diffs each submitted list by
 * uuid for identity and by equality for content. Each view holder keeps the intern it last bound,
 * so a tap on the row hands that intern to the callback. Before the first bind, taps do nothing.
 * Each row shows the salary range and the name passed through truncateWithEllipsis with limit 8. A
 * separate item decoration spaces the rows.
 */
package com.quavoro.tv.ui.selvatro.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvItemSxhHotInternBinding
import com.quavoro.tv.model.HallInternInfo
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis

class InternsListAdapter(
    val listener: CompanyPageCallback
) : ListAdapter<HallInternInfo, ViewHolder>(Differ()) {
    class Differ : DiffUtil.ItemCallback<HallInternInfo>() {
        override fun areItemsTheSame(
            oldItem: HallInternInfo,
            newItem: HallInternInfo
        ): Boolean {
            // The same uuid marks the same intern, so an edited entry is handled as a change
            // rather than a removal plus an insert.
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: HallInternInfo,
            newItem: HallInternInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    class InternVH(
        val parent: ViewGroup,
        val listener: CompanyPageCallback,
        val binding: TvItemSxhHotInternBinding = inflate(parent)
    ) : ViewHolder(binding.root) {
        var info: HallInternInfo? = null

        init {
            // Forwards item clicks with the currently bound intern
            binding.root.onClick { info?.let { listener(it) } }
        }

        companion object {
            fun inflate(parent: ViewGroup): TvItemSxhHotInternBinding {
                return TvItemSxhHotInternBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return InternVH(parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as InternVH
        // apply returns the item itself, so info always holds the intern the views display.
        holder.info = getItem(position).apply {
            holder.binding.secondTextView.text = salaryScope
            holder.binding.textView.text = name.truncateWithEllipsis(8)
        }
    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Offsets of neighbouring items add up, so two adjacent rows end 24 dp apart
            // vertically and 12 dp apart horizontally.
            outRect.top = dpToPx(12, parent)
            outRect.bottom = dpToPx(12, parent)
            outRect.left = dpToPx(6, parent)
            outRect.right = dpToPx(6, parent)
        }
    }

}
