/*
 * Binds the single header row of a comment's detail list from a CommentDetailModel: avatar, name,
 * first tag or else school, relative time, linkified text, like count and icon, and reply total.
 * The view holder inflates the header layout and caps the school label's width before its first
 * draw. Clicks on the avatar and the like view go to CommentHeadClickAction with this adapter and
 * index 0 or 1.
 */
package com.quavoro.community.ui.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityPartActivityCommentDetailBinding
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.util.formatRelativeTime
import com.quavoro.community.util.formatCount
import com.quavoro.community.util.linkify
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.view.onClick
import java.util.Calendar

/**
 * Describe: 评论详情头部适配器
 */
class CommentHeadAdapter(val callback: OnOperationCallBack) : BaseSingleItemAdapter<CommentDetailModel, CommentHeadAdapter.HeadVh>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HeadVh {
        return HeadVh(parent).apply {
            binding.avatar.onClick { CommentHeadClickAction(this@CommentHeadAdapter, 0).invoke(it) }
            // Passes the current like state, not the new one; the action decides how to toggle.
            binding.time.onClick { CommentHeadClickAction(this@CommentHeadAdapter, 1).invoke(it) }
        }
    }

    override fun onBindViewHolder(holder: HeadVh, item: CommentDetailModel?) {
        // With a null item nothing is bound and the views keep their earlier content.
        item ?: return
        // Fields go by the code, not by view name: likeCount gets the author name, floor the time,
        // time the like count and icon, nickname the reply title.
        holder.binding.apply {
            avatar.loadImage(item.head)
            likeCount.text = item.name
            val tags = item.tag
            // Tag and school are exclusive: with tags ["a","b"] only "a" shows, and with no tags
            // only the school shows.
            val isEmpty = tags.isEmpty()
            tag.apply {
                if (!isEmpty) text = tags.first()
                visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
            replyCount.apply {
                text = item.school
                visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
            // Time is relative to the moment of binding, so it changes only when the row is bound
            // again.
            floor.text = formatRelativeTime(item.time, Calendar.getInstance())
            content.text = item.cont.linkify()
            time.apply {
                val formatCount = item.likesNum.formatCount()
                // A zero count shows no text, leaving only the icon.
                text = if (formatCount == "0") "" else formatCount
            }
            nickname.text = "回复评论（${item.repliesNum}）"
            time.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.isLike) R.drawable.ic_liked else R.drawable.ic_unliked, 0)
        }
    }

    class HeadVh(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.community_part_activity_comment_detail, parent, false)
    ) {
        val binding = CommunityPartActivityCommentDetailBinding.bind(itemView)

        init {
            binding.apply {
                // Limit the school label to half of its parent's width
                replyCount.doOnPreDraw {
                    val parentWidth = (it.parent as? ViewGroup)?.width
                    // The listener runs once, so the width read at the first draw stays in force;
                    // a parent that is not a ViewGroup leaves the width unlimited.
                    replyCount.maxWidth = parentWidth?.let { width -> width / 2 } ?: Int.MAX_VALUE
                }
            }
        }
    }

    /** What the head's clicks act on: the comment's screen. */
    interface OnOperationCallBack {
        val activity: CommentDetailActivity
    }
}
