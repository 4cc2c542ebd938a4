/*
 * Shows shortcut words as clickable text items through a ListAdapter that diffs by id.
 * SimpleItemDecoration spaces the items. Each bind sets the word and installs a click handler that
 * passes the bound model to listener.
 */
package com.quavoro.tv.ui.little.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvItemShortcutWordBinding
import com.quavoro.tv.model.ShortcutWordModel
import com.quavoro.tv.ui.little.fragment.ShortcutResultListener

class ShortcutWordAdapter(
    diffCallback: DiffUtil.ItemCallback<ShortcutWordModel>
) : ListAdapter<ShortcutWordModel, RecyclerView.ViewHolder>(diffCallback) {

    class Differ : DiffUtil.ItemCallback<ShortcutWordModel>() {
        override fun areItemsTheSame(
            oldItem: ShortcutWordModel,
            newItem: ShortcutWordModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ShortcutWordModel,
            newItem: ShortcutWordModel
        ): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Declares no members; clicks are delivered through listener instead.
     */
    interface OnItemClickListener

    var listener: ShortcutResultListener? = null

    class ShortcutWordVH private constructor(val binding: TvItemShortcutWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            TvItemShortcutWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The left offset stays 0, so each item gets 8dp on its right, top and bottom only.
            // Adjacent items are therefore 8dp apart horizontally, while stacked rows are 16dp
            // apart.
            outRect.right = dpToPx(8, parent)
            outRect.top = dpToPx(8, parent)
            outRect.bottom = dpToPx(8, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ShortcutWordVH
        val data = getItem(position) ?: return
        holder.binding.apply {
            rootView.text = data.word
            // The handler is replaced on every bind and captures that bind's model, so a recycled
            // view reports its latest word. listener is read at click time, so a null listener
            // makes the click a no-op.
            rootView.onClick { listener?.onItemClick(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShortcutWordVH(parent)
    }
}
