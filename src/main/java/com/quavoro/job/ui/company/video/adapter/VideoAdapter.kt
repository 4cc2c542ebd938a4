/*
 * Shows paged company videos in LiveVH rows and reports row clicks through an optional listener.
 * Items come from PagingDataAdapter, so getItem can return null for a placeholder. Binding then
 * leaves the row as it was, and clicks on it are dropped. Differ counts two rows as the same video
 * when their ids match and as unchanged when the models are equal.
 */
package com.quavoro.job.ui.company.video.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.ktutils.view.onClick

class VideoAdapter(
    callback: DiffUtil.ItemCallback<CompanyTvModel>
): PagingDataAdapter<CompanyTvModel, LiveVH>(callback) {

    /**
     * When this is null, clicks are ignored.
     */
    var itemClickListener: Function3<View, Int, CompanyTvModel, Unit>? = null

    override fun onBindViewHolder(holder: LiveVH, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val binding = holder.binding
            val cover = binding.cover
            // The cover's layout-param size, or 0 when it has no params, is passed to buildOssUrl
            // along with the image path.
            val width = cover.layoutParams?.width ?: 0
            val height = cover.layoutParams?.height ?: 0
            cover.load(buildOssUrl(width, height, item.cover))
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveVH {
        val viewHolder = LiveVH(parent)
        viewHolder.itemView.onClick { view ->
            val position = viewHolder.bindingAdapterPosition
            // A holder that is being removed reports NO_POSITION, so the click is skipped.
            if (position == RecyclerView.NO_POSITION) return@onClick
            val item = getItem(position) ?: return@onClick
            itemClickListener?.invoke(view, position, item)
        }
        return viewHolder
    }

    class Differ: DiffUtil.ItemCallback<CompanyTvModel>() {
        override fun areItemsTheSame(oldItem: CompanyTvModel, newItem: CompanyTvModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CompanyTvModel, newItem: CompanyTvModel): Boolean {
            return oldItem == newItem
        }
    }
}
