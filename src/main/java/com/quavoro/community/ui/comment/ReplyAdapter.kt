/*
 * Shows the replies on a comment's detail screen: it creates holders, wires their click targets
 * and fills them from ReplyModel items. A full bind goes through bindContent. A bind with payloads
 * refreshes only the like count and like icon, so a like change does not redraw the whole row.
 * Clicks go to ReplyActionClickListener, which reaches the screen through callback.activity.
 */
package com.quavoro.community.ui.comment

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.community.R
import com.quavoro.community.model.response.ReplyModel
import com.quavoro.community.util.formatCount
import com.quavoro.community.util.linkify
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.view.onClick

class ReplyAdapter(val callback: OnOperationCallBack) :
    BaseQuickAdapter<ReplyModel, ReplyHolder>() {

    /**
     * 绑定点赞、更多事件
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ReplyHolder {
        val holder = ReplyHolder(parent)
        // After layout, caps this text at half its parent's width; a 600px parent gives a maxWidth
        // of 300. With no ViewGroup parent the cap is Int.MAX_VALUE, which means no cap.
        holder.binding.likeCountText.doOnPreDraw {
            val width = (holder.binding.likeCountText.parent as? ViewGroup)?.width
            holder.binding.likeCountText.maxWidth = width?.div(2) ?: Int.MAX_VALUE
        }
        // Action codes per target: 0 on timeText likes, 1 on the whole row opens options, and 2 on
        // the avatar opens the homepage. ReplyActionClickListener branches on these exact numbers.
        holder.binding.timeText.onClick(ReplyActionClickListener(holder, this, 0))
        holder.itemView.onClick(ReplyActionClickListener(holder, this, 1))
        holder.binding.avatar.onClick(ReplyActionClickListener(holder, this, 2))
        return holder
    }
    /**
     * 普通绑定
     */
    override fun onBindViewHolder(holder: ReplyHolder, position: Int, item: ReplyModel?) {
        bindContent(holder, item)
    }
    /**
     * 绑定新的点赞状态
     */
    override fun onBindViewHolder(
        holder: ReplyHolder,
        position: Int,
        item: ReplyModel?,
        payloads: List<Any>
    ) {
        // With a null item or no payloads this falls back to a full bind, and bindContent itself
        // returns at once on null.
        if (item == null || payloads.isEmpty()) {
            bindContent(holder, item)
            return
        }
        // A count that formats to "0" becomes empty text, leaving only the icon.
        holder.binding.timeText.text = item.likesNum.formatCount().takeIf { it != "0" }.orEmpty()
        holder.binding.timeText.setCompoundDrawablesWithIntrinsicBounds(
            0,0,if (item.isLike) {
                R.drawable.community_like
            } else {
                R.drawable.community_un_like
            },0
        )
    }

    /** What a reply row's clicks act on: the comment's screen. */
    interface OnOperationCallBack {
        val activity: CommentDetailActivity
    }

    companion object {
        /**
         * 绑定内容
         */
        @JvmStatic
        fun bindContent(holder: ReplyHolder, item: ReplyModel?) {
            item ?: return
            holder.binding.apply {
                avatar.loadImage(item.head)
                contentText.text = item.name
                val tags = item.tag
                // Only the first tag is shown. When any tag exists likeCountText, which holds the
                // school, is hidden, so tag and school are never visible together.
                val hasTag = tags.isNotEmpty()
                if (hasTag) {
                    tagText.text = tags.first()
                }
                tagText.visibility = if (hasTag) View.VISIBLE else View.GONE
                likeCountText.text = item.school
                likeCountText.visibility = if (hasTag) View.GONE else View.VISIBLE
                // 回复谁
                var imageSpan: CharSequence? = item.cont
                val replyName = item.replyName
                // For a reply to someone, the text is prefixed with 回复, the name and a full-width
                // colon, and only the name and colon are coloured. With name "A", start is 2 and
                // the span covers "A：".
                if (replyName.isNotEmpty()) {
                    val text = SpannableStringBuilder().apply {
                        val replyText = "回复"
                        val fontColor = 0xff6296ff.toInt()
                        val start = append(replyText).length
                        append(replyName + "：")
                        setSpan(ForegroundColorSpan(fontColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(imageSpan)
                    }
                    imageSpan = text
                }
                // nameText gets the result of linkify, and ReplyHolder has given nameText a
                // LinkMovementMethod so clickable spans in it respond to taps.
                nameText.text = imageSpan!!.linkify()
                // timeText shows the like count and the like or unlike icon in the same way as the
                // payload bind.
                timeText.text = item.likesNum.formatCount().takeIf { it != "0" }.orEmpty()
                timeText.setCompoundDrawablesWithIntrinsicBounds(0,0,if (item.isLike) {
                    R.drawable.community_like
                } else {
                    R.drawable.community_un_like
                },0)
            }
        }
    }
}
