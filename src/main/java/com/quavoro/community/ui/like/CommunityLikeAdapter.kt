/*
 * Binds each like entry to a row showing the liker's avatar, their name followed by a fixed
 * suffix, and how long ago the like happened. Tapping the avatar opens that user's homepage. Each
 * view holder inflates its own layout from the parent it is given, so the adapter only passes the
 * parent through.
 */
package com.quavoro.community.ui.like

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemLikeBinding
import com.quavoro.community.model.response.LikeResponse
import com.quavoro.community.util.formatRelativeTime
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.util.loadImage
import java.util.Calendar

internal class CommunityLikeAdapter : BaseQuickAdapter<LikeResponse, CommunityLikeAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: LikeResponse?) {
        // A null item leaves the row as it is.
        item ?: return

        holder.binding.run {
            avatar.loadImage(item.head)
            nameText.text = "${item.name}点了赞"
            // Time is measured against a new Calendar at each bind, so the text reflects when the
            // row was bound and does not update while it stays on screen.
            countText.text = formatRelativeTime(item.time, Calendar.getInstance())

            // The listener is set again on every bind, so a recycled row opens the homepage of its
            // current item's user.
            avatar.setOnClickListener {
                CommunityHomepageActivity.start(it.context, item.userUuid)
            }
        }
    }

    /**
     * The context and view type are not used; every row has the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    internal class VH(val binding: CommunityItemLikeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Inflates the item layout into the parent without attaching it, then binds its views
        constructor(parent: ViewGroup) : this(
            CommunityItemLikeBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.community_item_like, parent, false)
            )
        )
    }
}
