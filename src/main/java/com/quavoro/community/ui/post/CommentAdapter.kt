/*
 * Shows a list of CommentModel rows and passes taps to an OnOperationCallBack. Each holder gets
 * its click listeners once, in onCreateViewHolder, and each listener reads bindingAdapterPosition
 * when tapped, so it acts on the item at the row's current position. A full bind goes through the
 * companion bindComment. A bind with a non-empty payload refreshes only the like count and icon
 * and the first-reply preview.
 */
package com.quavoro.community.ui.post

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemCommentFullBinding
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.util.formatRelativeTime
import com.quavoro.community.util.formatCount
import com.quavoro.community.util.linkify
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.view.onClick

import java.util.Calendar

class CommentAdapter(
    private val activityListener: CommentAdapter.OnOperationCallBack
) : BaseQuickAdapter<CommentModel, CommentAdapter.CommentHolder>() {

    /**
     * The private constructor takes a ready binding; the public one inflates with attachToRoot
     * false, because RecyclerView attaches the item view itself.
     */
    class CommentHolder private constructor(val binding: CommunityItemCommentFullBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            CommunityItemCommentFullBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * Taps on contentText go to onLikeClick and taps on bodyLayout go to onRepliesClick, which
     * gets no position.
     */
    interface OnOperationCallBack {
        fun onCommentClick(position: Int, item: CommentModel)

        fun onAvatarClick(position: Int, item: CommentModel)

        fun onLikeClick(position: Int, item: CommentModel)

        fun onRepliesClick(item: CommentModel)
    }

    /**
     * A bind without payloads always runs the full bindComment.
     */
    override fun onBindViewHolder(
        holder: CommentHolder,
        position: Int,
        item: CommentModel?
    ) {
        bindComment(holder, item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommentHolder {
        val holder = CommentHolder(parent)
        // The pre-draw listener fires once per holder, before its first draw, so later changes to
        // the parent's width do not update the limit.
        val view = holder.binding.locationText
        // Limit the text to half of its parent's width once laid out
        OneShotPreDrawListener.add(view) {
            // A parent 1080 px wide gives a maxWidth of 540; if the parent is not a ViewGroup, the
            // width is left unlimited.
            val maxWidth = (view.parent as? ViewGroup)?.width?.div(2)
                ?: Int.MAX_VALUE
            holder.binding.locationText.maxWidth = maxWidth
        }
        holder.binding.apply {
            root.onClick {
                val position = holder.bindingAdapterPosition
                // getItem returns a nullable item, and let skips the callback when no item is
                // found for the position.
                getItem(position)?.let { activityListener.onCommentClick(position, it) }
            }
            avatar.onClick {
                val position = holder.bindingAdapterPosition
                getItem(position)?.let { activityListener.onAvatarClick(position, it) }
            }
            contentText.onClick {
                val position = holder.bindingAdapterPosition
                getItem(position)?.let { activityListener.onLikeClick(position, it) }
            }
            bodyLayout.onClick {
                getItem(holder.bindingAdapterPosition)?.let { activityListener.onRepliesClick(it) }
            }
        }
        return holder

    }

    /**
     * Any non-empty payload takes the partial path. Avatar, name, tag, location, content, time and
     * replyButton keep their earlier values there.
     */
    override fun onBindViewHolder(
        holder: CommentHolder,
        position: Int,
        item: CommentModel?,
        payloads: List<Any>
    ) {
        // A null item goes to bindComment, which returns at once, so the row keeps whatever it
        // showed before.
        if (item == null || payloads.isEmpty()) {
            bindComment(holder, item)
        } else {
            holder.binding.contentText.text =
                item.likesNum.formatCount().let {
                    // A formatted count of "0" shows as blank text, so a comment with no likes
                    // shows only the icon.
                    if (it == "0")
                        ""
                    else
                        it
                }
            holder.binding.contentText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (item.isLike) R.drawable.local_ic_community_discuss_liked
                else R.drawable.local_ic_community_discuss_like,
                0
            )
            val followers = item.follower
            if (followers.isNotEmpty()) {
                holder.binding.bodyLayout.visibility = View.VISIBLE
                // Only the first follower entry is previewed, however many the list holds.
                val follower = followers[0]
                holder.binding.timeText.text = SpannableStringBuilder().apply {
                    val keyColor =
                        holder.itemView.context.getColor(R.color.tb_primary_10)
                    val keySpan = ForegroundColorSpan(keyColor)
                    // start is 0 on a new builder. For a name "Ann", the span covers "Ann：" at [0,
                    // 4). SPAN_INCLUSIVE_EXCLUSIVE does not grow when text is added at the end, so
                    // the appended cnt keeps the default color.
                    val start = length
                    append(follower.name + "：")
                    setSpan(
                        keySpan,
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(follower.cnt)
                }.linkify()
                val replyCount = item.repliesNum
                holder.binding.replyCountText.let {
                    // The count line is shown only for more than one reply. With 0 or 1 it is
                    // gone, and only the preview line shows.
                    if (replyCount > 1) {
                        it.text =
                            "共${replyCount}条回复>"
                        it.isVisible = true
                    } else {
                        it.isGone = true
                    }
                }
                // Replaces the holder's bodyLayout listener with one that looks up the item at
                // click time.
                holder.binding.bodyLayout.onClick {
                    getItem(holder.bindingAdapterPosition)?.let { activityListener.onRepliesClick(it) }
                }
            } else {
                holder.binding.bodyLayout.isGone = true
            }
        }
    }

    companion object {
        /**
         * This method only writes into views, and every branch sets both states of each toggled
         * view. Without that, a recycled holder would keep visibility or text from an earlier
         * comment.
         */
        private fun bindComment(
            holder: CommentHolder,
            item: CommentModel?
        ) {
            val binding = holder.binding
            val model = item ?: return
            binding.avatar.loadImage(item.head)
            binding.likeCountText.text = item.name
            // When the tag list is not empty, authorTag shows its last entry and locationText is
            // hidden. When the list is empty, the school shows instead, so exactly one of the two
            // is visible.
            item.tag.isNotEmpty().let { hasExp ->
                if (hasExp) {
                    binding.authorTag.text = item.tag.lastOrNull()
                }
                binding.authorTag.isVisible = hasExp
                binding.locationText.let {
                    it.text = model.school
                    it.isVisible = !hasExp
                }
            }
            binding.nameText.text = item.cont.linkify()
            // The relative time is computed against the current Calendar at bind time. It does not
            // change until the row is bound again.
            binding.extraText.text =
                formatRelativeTime(item.time, Calendar.getInstance())
            binding.contentText.let {
                it.text = item.likesNum.formatCount().let { count ->
                    if (count == "0")
                        ""
                    else
                        count
                }
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (item.isLike) R.drawable.local_ic_community_discuss_liked
                    else R.drawable.local_ic_community_discuss_like,
                    0
                )
            }
            binding.replyButton.let {
                // replyButton is hidden for comments whose owner flag is true.
                it.isVisible = !item.owner
            }
            val followers = item.follower
            // bodyLayout is set to VISIBLE here and gone in the else branch. This resets it for a
            // recycled holder whose last comment had no followers.
            if (followers.isNotEmpty()) {
                binding.bodyLayout.visibility = View.VISIBLE
                val follower = followers[0]
                binding.timeText.text = SpannableStringBuilder().apply {
                    val keyColor =
                        holder.getColor((R.color.tb_primary_10))
                    val keySpan = ForegroundColorSpan(keyColor)
                    val start = length
                    append(follower.name + "：")
                    setSpan(
                        keySpan,
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(follower.cnt)
                }.linkify()
                val replyCount = item.repliesNum
                binding.replyCountText.let {
                    if (replyCount > 1) {
                        it.text =
                            "共${replyCount}条回复>"
                        it.isVisible = true
                    } else {
                        it.isGone = true
                    }
                }
            } else {
                binding.bodyLayout.isGone = true
            }
        }
    }
}
