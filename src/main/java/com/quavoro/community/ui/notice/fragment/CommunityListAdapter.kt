/*
 * Binds notice rows for a list that shows either like notices or comment notices, switched for the
 * whole adapter by isLike. Each bind first resolves one CommentInfo: like rows build it from
 * likeInfo, other rows use commentInfo, and a row missing the chosen one is left unbound. That
 * info fills the avatar, name, relative time and sender's text. item.type chooses the Chinese
 * labels and whether the body is text only or a thumbnail with text. Row clicks are attached once
 * per holder and look up the current item by position, so they open the post or comment detail of
 * whichever notice the holder shows at click time.
 */
package com.quavoro.community.ui.notice.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemNoticeBinding
import com.quavoro.community.model.response.CommunityNoticeResponse
import com.quavoro.community.util.formatRelativeTime
import com.quavoro.community.ui.comment.CommentDetailActivity
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.view.onClick
import java.util.Calendar

@SuppressLint("SetTextI18n")
class CommunityListAdapter :
    BaseQuickAdapter<CommunityNoticeResponse, CommunityListAdapter.CommentHolder>() {

    /**
     * Applies to every row; rows already on screen change only when they are bound again.
     */
    var isLike = false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommentHolder,
        position: Int,
        item: CommunityNoticeResponse?
    ) {
        item?.let {
            val info = if (isLike) {
                // A like notice without likeInfo skips the rest of the bind for this row.
                val likeInfo = item.likeInfo ?: return
                val userUuid = likeInfo.userUuid
                // Only head, name, time and userUuid come from likeInfo; the other arguments are
                // fixed literals.
                CommunityNoticeResponse.CommentInfo(false, "", likeInfo.head, likeInfo.name, likeInfo.time, userUuid, "")
            } else {
                item.commentInfo ?: return
            }

            val binding = holder.binding
            binding.avatar.loadImage(info.head)

            binding.icon.isVisible = item.isRed
            binding.extraText.text = info.name
            // A fresh Calendar on each bind measures the relative time against the moment the row
            // is bound.
            val calendar = Calendar.getInstance()
            val time = formatRelativeTime(info.time, calendar)
            binding.contentText.text = time

            // An unrecognised type gives an empty label, so the prefix below reads "我的：".
            val type = when (item.type) {
                "comment" -> "评论"
                "post" -> "动态"
                "reply" -> "回复"
                else -> ""
            }

            // For example, a like on a "reply" reads "赞了你的回复". A comment notice on a "post" reads
            // "评论了你的动态", and any other type gets "回复了你的" plus its label.
            val title = if (isLike) {
                "赞了你的$type"
            } else {
                when (item.type) {
                    "post" -> {
                        "评论了你的动态"
                    }

                    else -> {
                        "回复了你的$type"
                    }
                }
            }
            binding.titleText.text = title

            val color = binding.rootView.context.getColor(
                R.color.community_color_80a0ff
            )
            val isComment = item.type == "comment"
            val baseInfo = item.baseInfo

            val layout = binding.bodyLayout
            val textView = binding.actionButton
            val cont = baseInfo.cont
            val picts = baseInfo.pict
            // Comment and reply notices, and posts with no pictures, use the text-only view. Only
            // a post with at least one picture reaches the else branch, where picts is known to be
            // non-empty.
            if (isComment || item.type == "reply" || picts.isNullOrEmpty()) {
                textView.isVisible = true
                layout.isVisible = false

                val builder = SpannableStringBuilder()
                val styleRegular: StyleSpan? = StyleSpan(Typeface.BOLD)
                var start = builder.length
                val colorSpan = ForegroundColorSpan(color)
                val loc = builder.length
                builder.append("我的$type：")
                // The colour span and the bold span cover only the "我的…：" prefix, and their end is
                // exclusive, so the appended cont stays plain.
                builder.setSpan(colorSpan, loc, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(styleRegular, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(cont)
                textView.text = builder
            } else {
                textView.isVisible = false
                layout.isVisible = true

                val builder = SpannableStringBuilder()
                val styleRegular: StyleSpan? = StyleSpan(Typeface.BOLD)
                var start = builder.length
                val colorSpan = ForegroundColorSpan(color)
                val loc = builder.length
                builder.append("我的$type：")
                builder.setSpan(colorSpan, loc, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(styleRegular, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(cont)
                // In the picture branch the same prefixed text goes to timeText instead of
                // actionButton.
                binding.timeText.text = builder

                val path = picts[0]
                // When layoutParams is null the size is 0, and MATCH_PARENT or WRAP_CONTENT pass
                // through as their negative constants.
                val width = binding.thumbnail.layoutParams?.width ?: 0
                val height = binding.thumbnail.layoutParams?.height ?: 0
                binding.thumbnail.load(buildOssUrl(width, height, path))
            }

            binding.nameText.text = info.cont

            // The click carries the resolved info, so like rows pass values taken from likeInfo.
            // The avatar opens the writer's community homepage, unless they wrote anonymously.
            holder.binding.avatar.setOnClickListener {
                if (!info.anonymous) CommunityHomepageActivity.start(it.context, info.userUuid)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommentHolder {
        val n = CommentHolder(parent)
        // The listener is set once per holder and reads bindingAdapterPosition at click time, so
        // it follows whatever item the recycled holder currently shows.
        n.itemView.onClick {
            // A notice opens what it is about: the post, or the comment's thread.
            val notice = getItem(n.bindingAdapterPosition) ?: return@onClick
            if (notice.type == "post") PostDetailActivity.start(it.context, notice.baseInfo.uuid, null)
            else CommentDetailActivity.start(it.context, notice.baseInfo.uuid, null)
        }
        return n
    }


    class CommentHolder private constructor(
        val parent: ViewGroup,
        val binding: CommunityItemNoticeBinding,
    ) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
         */
        constructor(parent: ViewGroup) : this(
            parent,
            CommunityItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
