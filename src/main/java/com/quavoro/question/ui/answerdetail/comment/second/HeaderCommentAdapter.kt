/*
 * Shows a single comment at the top of a reply list; getItemCount is 1 only while comment is set.
 * A full bind fills photo, name, role tags, content, time and like badge, while payload binds
 * refresh only the reply total or the like state. Click handlers are attached once per holder in
 * onCreateViewHolder and read holder.comment at click time, so each bind sets holder.comment
 * first; before that the lateinit property throws.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemReplyHeaderBinding
import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.base.ExpandStateCache
import com.quavoro.question.ui.answerdetail.comment.base.ReviewItemClickListener
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.utils.Utils

/** 评论内容头部 Adapter */
class HeaderCommentAdapter(val listener: ReviewItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 评论文本展开/收起状态的缓存 */
    val expandStateCache = ExpandStateCache()

    var comment: CommentModel? = null

    override fun getItemCount(): Int = if (comment == null) 0 else 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val vh = holder as HeaderViewHolder
        // With no payload the base method runs, which calls the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is acted on; any others in the list are ignored.
        val payload = payloads[0]
        val isHeaderReplyTotalChanged = payload == COMMENT_HEADER_REPLY_TOTAL
        val binding = vh.binding

        if (isHeaderReplyTotalChanged) {
            val comment = this.comment ?: return
            vh.comment = comment
            updateReplyHeader(binding, comment)
        } else if (payload == COMMENT_LIKE_CHANGE) {
            val comment = this.comment ?: return
            vh.comment = comment
            binding.commentContent.badge.isClickable = true
            val isSelected = binding.commentContent.badge.isSelected
            val isPraise = comment.isPraise
            // Selection and text change only when the shown state differs from the model, so a
            // repeated payload changes nothing.
            if (isSelected != isPraise) {
                binding.commentContent.badge.run {
                    this.isSelected = isPraise
                    text = comment.praiseNum.replaceZero("")
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HeaderViewHolder).let {
            val comment = this.comment ?: return
            val binding = it.binding.commentContent
            it.comment = comment
            // Missing layout params give 0 for width and height, which are passed to buildOssUrl
            // as they are.
            val width = binding.photo.layoutParams?.width ?: 0
            val height = binding.photo.layoutParams?.height ?: 0
            binding.photo.load(buildOssUrl(width, height, comment.headUrl))
            binding.name.text = truncate(9, comment.nickName)

            // role 为 1 时显示提问者标签，为 2 时显示回答者标签
            val isQuestioner = (comment.role == 1)
            binding.quizzer.isVisible = isQuestioner
            // Any role other than 1 or 2 hides both tags.
            binding.answerer.isVisible =
                !isQuestioner && (comment.role == 2)

            val content = Utils.collapseWhitespace(comment.content)
            binding.review.text = content
            // Expand state is keyed by comment id in expandStateCache, which the adapter keeps
            // across binds.
            binding.review.bindExpandState(expandStateCache, comment.id)

            binding.content.text = comment.time

            binding.badge.isSelected = comment.isPraise
            // A praise count of "0" shows empty text, while "12" stays "12".
            binding.badge.text = comment.praiseNum.replaceZero("")

            updateReplyHeader(it.binding, comment)
        }
    }

    fun updateReplyHeader(
        binding: QaItemReplyHeaderBinding,
        comment: CommentModel
    ) {
        // Without replyInfo nothing changes, leaving title and layout from any earlier bind.
        val replyInfo = comment.replyInfo ?: return
        val total = replyInfo.total
        binding.titleText.text = if (total == 0) "" else "回复 $total"
        val contentLayout = binding.contentLayout
        val rootLayout = binding.root
        // With no replies the root fills the parent (-1, MATCH_PARENT) and shows contentLayout
        // with a reply button; otherwise it wraps its content (-2, WRAP_CONTENT) and hides
        // contentLayout, so a total of 3 gives a wrapped header titled with 3.
        if (total == 0) {
            rootLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
            contentLayout.isVisible = true
            // This listener captures the comment passed in here rather than reading
            // holder.comment.
            binding.actionButton.onClick{ listener.onReplyTo(comment.id, nickName = comment.nickName) }
        } else {
            rootLayout.layoutParams = ViewGroup.LayoutParams(-1, -2)
            contentLayout.isVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = HeaderViewHolder(parent)
        val binding = holder.binding.commentContent

        // Photo and name both report the comment author's userUuid.
        listOf(
            binding.photo,
            binding.name
        ).forEach { view ->
            view.onClick{ view ->
                val comment = holder.comment
                listener.onUserClick(comment.userUuid)
            }
        }

        binding.icon.onClick{ view ->
            val comment = holder.comment
            listener.onItemLongClick(comment.id, 5, comment.content, comment.userUuid, false, 0, 0L, comment.id)
        }
        binding.badge.onClick{ view ->
            val comment = holder.comment
            // Badge and avatar both send the same like call with the current isPraise.
            listener.onLikeClick(comment.id, 0L, 5, comment.isPraise)
        }
        binding.avatar.onClick{
            val comment = holder.comment
            listener.onLikeClick(comment.id, 0L, 5, comment.isPraise)
        }

        binding.review.onClick{
            val comment = holder.comment
            listener.onReplyTo(comment.id, nickName = comment.nickName)
        }
        return holder
    }

    class HeaderViewHolder(
        val parent: ViewGroup,
        val binding: QaItemReplyHeaderBinding = QaItemReplyHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind before any click handler can read it.
         */
        lateinit var comment: CommentModel
    }

    companion object {
        const val COMMENT_HEADER_REPLY_TOTAL = "payload_reply_total"

        const val COMMENT_LIKE_CHANGE = "payload_like_chang"
    }
}
