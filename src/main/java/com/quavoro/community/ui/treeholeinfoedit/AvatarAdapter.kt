/*
 * Shows avatar URL strings in a RecyclerView list. Each item's root view loads its image through
 * Coil, using a URL that buildOssUrl builds from the view's layout size. A tap on an item passes
 * its position to the click handler. submitList updates are diffed with Differ, which treats equal
 * strings as the same item.
 */
package com.quavoro.community.ui.treeholeinfoedit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemAvatarBinding
import com.quavoro.ktutils.view.onClick

/**
 * clickListener receives the bound position as an Int. With action 2 the handler uses that
 * position to index viewModel.avatarList.
 */
class AvatarAdapter(val clickListener: AvatarDialogActionHandler) : ListAdapter<String, AvatarAdapter.AvatarItem>(Differ()) {
    override fun onBindViewHolder(itemHolder: AvatarItem, position: Int) = itemHolder.binding.run {
        rootView.run {
            // Width and height are 0 when there are no layout params. MATCH_PARENT (-1) or
            // WRAP_CONTENT (-2) would reach buildOssUrl unchanged.
            val width = layoutParams?.width ?: 0
            val height = layoutParams?.height ?: 0
            val loader = SingletonImageLoader.get(context)
            val request = ImageRequest.Builder(context = context).apply {
                data(buildOssUrl(width, height, currentList[position]))
                // Coil's target extension takes an ImageView, so the item root view must be one.
                target(this@run)
            }.build()
            loader.enqueue(request)
        }
        rootView.onClick {
            clickListener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarItem(parent)

    class AvatarItem(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.community_item_avatar, parent, false)) {
        val binding = CommunityItemAvatarBinding.bind(itemView)
    }
    class Differ : DiffUtil.ItemCallback<String>() {
        /**
         * Both checks are plain string equality, so two equal URLs count as one unchanged item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
