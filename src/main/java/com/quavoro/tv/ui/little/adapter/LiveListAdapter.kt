/*
 * Lists RecommendLiveModel items with the shared RecommendLiveViewHolder; the DiffUtil callback
 * matches items by id and compares their contents with equals. Each holder gets one click handler
 * when it is created, which looks up the item at click time and forwards it to the single
 * listener.
 */
package com.quavoro.tv.ui.little.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.model.RecommendLiveModel
import com.quavoro.tv.ui.home.tv.adapter.RecommendLiveViewHolder

class LiveListAdapter : ListAdapter<RecommendLiveModel, RecommendLiveViewHolder>(DiffCallback()) {

    /**
     * Null until it is set; a later setOnItemClickListener call replaces the previous listener.
     */
    private var itemClickListener: ((RecommendLiveModel) -> Unit)? = null

    class DiffCallback : DiffUtil.ItemCallback<RecommendLiveModel>() {

        override fun areItemsTheSame(
            oldItem: RecommendLiveModel,
            newItem: RecommendLiveModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RecommendLiveModel,
            newItem: RecommendLiveModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecommendLiveViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendLiveViewHolder {
        val holder = RecommendLiveViewHolder(parent)
        holder.binding.root.let {
            it.onClick {
                // Read on each click rather than at creation, because a recycled holder shows
                // different items; NO_POSITION occurs while the holder is unbound or waiting for a
                // layout update.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@onClick
                val item = getItem(position) ?: return@onClick
                itemClickListener?.invoke(item)
            }
        }
        return holder
    }

    fun setOnItemClickListener(block: (RecommendLiveModel) -> Unit) {
        itemClickListener = block
    }
}
