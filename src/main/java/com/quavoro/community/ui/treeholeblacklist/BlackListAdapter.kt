/*
 * Lists blacklist entries from Paging data, with each row showing the user's avatar, nickname and
 * a tag button whose label and colors reflect didBlack. Tapping the tag passes that row's current
 * BlackUser to the handler. Differ matches rows by userUuid. When only the blacklist flag flips,
 * it hands a payload to the three-argument onBindViewHolder, which restyles just the tag instead
 * of rebinding the whole row.
 */
package com.quavoro.community.ui.treeholeblacklist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemLbackInfoBinding
import com.quavoro.community.model.response.BlackUser
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.view.onClick

class BlackListAdapter(
    private val listener: BlackListActionHandler
) : PagingDataAdapter<BlackUser, BlackListAdapter.BlackItemVH>(Differ()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlackItemVH {
        return BlackItemVH(parent).apply {
            binding.tagText.onClick {
                // The position is read at tap time, not captured at creation, because a recycled
                // holder moves between items. NO_POSITION means the row is being removed or is not
                // yet laid out, and getItem may be null for a placeholder, so the tap is ignored
                // in both cases.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@onClick
                getItem(position)?.let { item -> listener.invoke(item) }
            }
        }
    }

    override fun onBindViewHolder(holder: BlackItemVH, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.run {
            avatar.let {
                // The avatar's declared layout width and height are passed to buildOssUrl, falling
                // back to 0 when the view has no layout params yet.
                val targetWidth = it.layoutParams?.width ?: 0
                val targetHeight = it.layoutParams?.height ?: 0
                val imageUrl = buildOssUrl(targetWidth, targetHeight, item.headUrl)
                it.load(imageUrl)
            }
            nameText.text = item.nickName
            tagText.run {
                // Blocked rows get white text on a filled background, and unblocked rows get the
                // reverse. The payload branch of the next method repeats this styling and must be
                // kept in step.
                if (item.didBlack) {
                    text = "取消拉黑"
                    setTextColor(Color.WHITE)
                    helper.setNormalFillColor(holder.getColor(R.color.color_487BFD))
                } else {
                    text = "拉黑"
                    setTextColor(holder.getColor(R.color.color_487BFD))
                    helper.setNormalFillColor(Color.WHITE)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BlackItemVH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Any payload here can only come from
        // getChangePayload, so only the tag is restyled and the avatar is not reloaded.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            getItem(position)?.let { item ->
                holder.binding.run {
                    if (item.didBlack) {
                        tagText.text = "取消拉黑"
                        tagText.run {
                            setTextColor(Color.WHITE)
                            helper.setNormalFillColor(holder.getColor(R.color.color_487BFD))
                        }
                    } else {
                        tagText.text = "拉黑"
                        tagText.run {
                            setTextColor(holder.getColor(R.color.color_487BFD))
                            helper.setNormalFillColor(Color.WHITE)
                        }
                    }
                }
            }
        }
    }

    class Differ : DiffUtil.ItemCallback<BlackUser>() {

        override fun areItemsTheSame(
            oldItem: BlackUser,
            newItem: BlackUser
        ): Boolean {
            return oldItem.userUuid == newItem.userUuid
        }

        override fun areContentsTheSame(
            oldItem: BlackUser,
            newItem: BlackUser
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: BlackUser,
            newItem: BlackUser
        ): Any? {
            // Returning null when didBlack is unchanged leaves the payload list empty, which falls
            // back to the full bind.
            return if (oldItem.didBlack != newItem.didBlack) "black_status" else null
        }

    }

    class BlackItemVH private constructor(
        val binding: CommunityItemLbackInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            parent.run {
                CommunityItemLbackInfoBinding.inflate(LayoutInflater.from(context), parent, false)
            }
        )


    }


}
