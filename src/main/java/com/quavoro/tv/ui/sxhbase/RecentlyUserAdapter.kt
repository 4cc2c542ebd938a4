/*
 * Shows recently seen users in a RecyclerView through a diffing adapter. Each row displays the
 * avatar, name, shortened IP region, school and a gender icon, and a row click goes through
 * SxhUiActionHandler mode 17 with the adapter's listener.
 */
package com.quavoro.tv.ui.sxhbase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.chad.library.adapter4.BaseDifferAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemSxhUserInfoBinding
import com.quavoro.tv.model.RecentlyUser
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis

class RecentlyUserAdapter(
    val listener: (Any?) -> Unit,
) : BaseDifferAdapter<RecentlyUser, RecentlyUserAdapter.RecentlyUserVH>(Differ()) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecentlyUserVH {
        // Each holder receives the same listener passed to the adapter.
        return RecentlyUserVH(parent, listener)
    }

    override fun onBindViewHolder(
        holder: RecentlyUserVH,
        position: Int,
        data: RecentlyUser?,
    ) {
        // 以当前位置的数据为准
        val item = getItem(position) ?: return
        // The holder keeps the bound row. It is replaced on every rebind as views are recycled.
        holder.item = item
        holder.binding.run {
            val width = roundImageView.layoutParams?.width ?: 0
            val height = roundImageView.layoutParams?.height ?: 0
            roundImageView.load(buildOssUrl(width, height, item.avatar))
            textView.text = item.username
            // The IP region is cut by truncateWithEllipsis(6) to fit the row.
            secondTextView.text = item.ipRegion.truncateWithEllipsis(6)
            thirdTextView.text = item.schoolName
            imageView.setImageResource(
                if (item.gender == 2) {
                    R.drawable.tv_ic_sxh_user_female
                } else {
                    R.drawable.tv_ic_sxh_user_male
                },
            )
        }
    }

    /**
     * Rows match by uuid, and their contents are compared with ==, so a changed field rebinds the
     * row but keeps its identity.
     */
    class Differ : DiffUtil.ItemCallback<RecentlyUser>() {

        override fun areItemsTheSame(oldItem: RecentlyUser, newItem: RecentlyUser): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: RecentlyUser, newItem: RecentlyUser): Boolean {
            return oldItem == newItem
        }
    }

    class RecentlyUserVH(
        val parent: ViewGroup,
        listener: (Any?) -> Unit,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tv_item_sxh_user_info, parent, false),
    ) {
        val binding: TvItemSxhUserInfoBinding = TvItemSxhUserInfoBinding.bind(itemView)

        var item: RecentlyUser? = null

        init {
            // The click listener is set once, when the holder is created. A new handler is built
            // for each click.
            binding.root.onClick { SxhUiActionHandler(17, this, listener)(it) }
        }
    }
}
