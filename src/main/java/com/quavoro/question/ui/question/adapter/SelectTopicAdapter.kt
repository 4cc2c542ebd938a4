/*
 * Backs a list of selectable topic rows built from an optional list of TopicModel, so the item
 * count is zero whenever that list is null. Each row inflates a select-topic binding, and tapping
 * its icon redraws that row when the adapter still holds a topic at the tapped position. Differ
 * treats two topics as the same item when their ids match, and as unchanged when they are equal.
 * SimpleDecoration is a flexbox decoration created with no divider drawable.
 */
package com.quavoro.question.ui.question.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemSelectTopicBinding
import com.quavoro.question.model.TopicModel

class SelectTopicAdapter :
    RecyclerView.Adapter<SelectTopicAdapter.VH>() {
    private val items: List<TopicModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent).apply {
            binding.icon.onClick {
                // The position is read when the tap happens, and getOrNull returns null for
                // RecyclerView.NO_POSITION (-1) or any index past the end, so notifyItemChanged
                // only runs for a row index that exists in items.
                if (items!!.getOrNull(bindingAdapterPosition) != null) {
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        items!!.getOrNull(position)
    }

    /**
     * A null list counts as empty, so RecyclerView asks for no rows and never calls
     * onBindViewHolder.
     */
    override fun getItemCount() = items?.size ?: 0

    class VH private constructor(
        val binding: QaItemSelectTopicBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemSelectTopicBinding.inflate(LayoutInflater.from(group.context), group)
        )
    }

    /**
     * 问题标签间距分割器
     */
    class SimpleDecoration protected constructor() :
        FlexboxItemDecoration(null) {
    }

    class Differ : DiffUtil.ItemCallback<TopicModel>() {
        override fun areItemsTheSame(
            oldItem: TopicModel,
            newItem: TopicModel
        ): Boolean {
            // Identity depends on id alone, so a topic whose name or counts change still counts as
            // the same row and is animated as a change, not a remove plus insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TopicModel,
            newItem: TopicModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
