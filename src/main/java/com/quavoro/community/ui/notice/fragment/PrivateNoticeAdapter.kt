/*
 * Shows paged private notices as rows with an avatar, a nickname, a time, a collapsible comment
 * and an optional action button. Tapping a row flips that notice's expanded flag in an
 * adapter-level map and rebinds only that row. Binding reads the flag to decide how the comment is
 * shown. The nested callback decides which paged items match and whether their contents changed.
 */
package com.quavoro.community.ui.notice.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemPrivateNoticeBinding
import com.quavoro.community.model.response.PrivateNotice
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.view.onClick

class PrivateNoticeAdapter : PagingDataAdapter<PrivateNotice, RecyclerView.ViewHolder>(Differ()) {
    // Expanded state of each notice's comment text; a missing entry means collapsed
    private val checkedItems = HashMap<PrivateNotice, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = NoticeHolder(parent)
        holder.itemView.onClick {
            // The position can be NO_POSITION while the adapter's data is changing, so the click
            // is ignored then.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                getItem(position)?.let { item ->
                    checkedItems[item] = checkedItems[item] != true
                    notifyItemChanged(position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NoticeHolder).let { hv ->
            getItem(position)?.let { item ->
                with(hv.binding) {
                    avatar.loadImage(item.headUrl)
                    titleText.text = item.nickName
                    contentText.text = item.time
                    commentContainer.setContent(
                        item.content,
                        checkedItems[item] == true,
                        null
                    ) {
                        // Records the expanded state without calling notifyItemChanged, so the row
                        // is not rebound here.
                        checkedItems[item] = true
                    }
                    val postContent = item.postContent
                    // Both branches set visibility, because a recycled holder may still show the
                    // button from an earlier notice.
                    if (postContent.isEmpty()) {
                        actionButton.visibility = View.GONE
                    } else {
                        actionButton.visibility = View.VISIBLE
                        actionButton.text = postContent
                    }
                }
            }
        }
    }

    class Differ : DiffUtil.ItemCallback<PrivateNotice>() {
        override fun areItemsTheSame(oldItem: PrivateNotice, newItem: PrivateNotice): Boolean {
            // Two notices are the same row only when the post, comment and reply ids all match.
            return oldItem.postId == newItem.postId && oldItem.commentsId == newItem.commentsId && oldItem.replyId == newItem.replyId
        }
        override fun areContentsTheSame(oldItem: PrivateNotice, newItem: PrivateNotice): Boolean {
            return oldItem == newItem
        }
    }

    class NoticeHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.community_item_private_notice, parent, false)
    ) {
        val binding = CommunityItemPrivateNoticeBinding.bind(itemView)
        init {
            binding.commentContainer.textSizeSp = 14F
            // The hex literal is larger than Int, so it is a Long and must be converted.
            binding.commentContainer.textColor = 0xFF696969.toInt()
            binding.commentContainer.textMaxLine = 3
            binding.commentContainer.textEllipsize = TextUtils.TruncateAt.END
        }
    }
}
