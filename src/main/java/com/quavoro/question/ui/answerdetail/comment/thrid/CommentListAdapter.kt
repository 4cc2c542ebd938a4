/*
 * Shows top-level comments in a paged list, and each row holds a nested RecyclerView of that
 * comment's first replies, driven by a FirstReplyAdapter. onCreateViewHolder wires each click
 * handler once, and each handler reads the row's current comment from the holder when it is
 * clicked, so it always acts on the item bound at that moment. A full bind fills every view.
 * Differ returns payloads so that a change in reply count or like state rebinds only the reply
 * list or the like badge. Replies are submitted on bind and on attach, and cleared on detach.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.rvadapter.LoadMoreListAdapter
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemCommentContentBinding
import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.base.ExpandStateCache
import com.quavoro.question.ui.answerdetail.comment.base.ReviewItemClickListener
import com.quavoro.question.ui.answerdetail.comment.second.replaceZero
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.utils.Utils
import java.util.LinkedList

class CommentListAdapter : LoadMoreListAdapter<CommentModel, RecyclerView.ViewHolder>(Differ()) {

    /**
     * One pool is shared by every nested reply list, so reply holders can be reused across comment
     * rows. NONE skips locking, which relies on adapter calls coming from a single thread.
     */
    private val recycledPool by lazy(LazyThreadSafetyMode.NONE) { RecyclerView.RecycledViewPool() }
    private val spareLazy by lazy(LazyThreadSafetyMode.NONE) { LinkedList<FirstReplyAdapter>() }

    /**
     * bindExpandState receives this cache together with the comment id, so a comment's expanded
     * state follows the comment rather than the reused holder.
     */
    private val expandStateCache = ExpandStateCache()
    /**
     * Must be assigned before any click or reply callback fires, because the handlers read it when
     * they run and lateinit throws if it is unset.
     */
    lateinit var mReviewItemClickListener: ReviewItemClickListener

    class CommentViewHolder private constructor(private val parent: ViewGroup, val binding: QaItemCommentContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every successful bind. The click lambdas read it at click time instead of
         * capturing a model when the holder is created.
         */
        lateinit var comment: CommentModel

        constructor(parent: ViewGroup) : this(parent, QaItemCommentContentBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.qa_item_comment_content, parent, false)))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh = CommentViewHolder(parent)
        vh.binding.apply {
            // Each row gets its own layout manager and reply adapter but shares recycledPool.
            // Nested scrolling is turned off so the inner list does not take scroll events from
            // the outer list.
            list.layoutManager = LinearLayoutManager(list.context)
            list.setRecycledViewPool(recycledPool)
            list.isNestedScrollingEnabled = false
            val adapter = FirstReplyAdapter().also {
                // The "more replies" footer forwards the reply's commentsId and id, and user-name
                // taps in replies forward the user id.
                it.callbackDispatcher = { reply -> mReviewItemClickListener.onMoreRepliesClick(reply.commentsId, reply.id) }
                it.userClickAction = { userId -> mReviewItemClickListener.onUserClick(userId) }
            }
            list.adapter = adapter

            listOf(photo, name).forEach {
                it.onClick{ _ ->
                    mReviewItemClickListener.onUserClick(vh.comment.userUuid)
                }
            }
            review.onClick{ _ ->
                mReviewItemClickListener.onCommentClick(vh.comment.id)
            }
            avatar.onClick{ _ ->
                mReviewItemClickListener.onReplyTo(vh.comment.id, nickName = vh.comment.nickName)
            }
            icon.onClick{ _ ->
                mReviewItemClickListener.onItemLongClick(vh.comment.id, 5, vh.comment.content, vh.comment.userUuid, false, vh.bindingAdapterPosition, 0L, vh.comment.id)
            }
            badge.onClick{ _ ->
                // 设置不可点击，防止重复点击
                badge.isClickable = false
                // The badge stays unclickable until a PAYLOADS_LIKE bind or a full bind sets
                // isClickable back to true.
                mReviewItemClickListener.onLikeClick(vh.comment.id, 0L, 5, vh.comment.isPraise)
            }
        }
        return vh
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder.
        holder as CommentViewHolder

        val binding = holder.binding
        val adapter = binding.list.adapter as FirstReplyAdapter
        // onViewAttachedToWindow calls bindReplies, which submits the replies again, so the list
        // is rebuilt when the row comes back.
        adapter.submitList(null) // detach时提交null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Relies on holder.comment having been set by an earlier bind, because bindReplies reads
        // it.
        bindReplies(holder as CommentViewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as CommentViewHolder
        if (payloads.isEmpty()) {// 比如外部调用notifyDataSetChanged()会调用到这儿
            // With no payloads, the base implementation falls through to the two-argument full
            // bind below.
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Every payload queued for this bind is acted on in order.
        payloads.forEach { payload -> when (payload) {
            // holder.comment is refreshed first because bindReplies reads the model from the
            // holder, not from the position.
            PAYLOADS_ADD_REPLY -> { // 添加了一测回复
                getItem(position)?.let {
                    holder.comment = it
                    bindReplies(holder)
                }
            }
            PAYLOADS_LIKE -> { // 点赞
                getItem(position)?.let {
                    holder.comment = it
                    holder.binding.badge.apply {
                        isClickable = true
                        // The state and count are rewritten only when the selection differs from
                        // isPraise. If the badge already matches, its text is left as it is.
                        if (isSelected != it.isPraise) {
                            isSelected = it.isPraise
                            text = it.praiseNum.replaceZero("")
                        }
                    }
                }
            }
            PAYLOADS_HEIGHT_LIGHT -> {
                val binding = holder.binding
                val highlightColor = Color.rgb(248, 245, 226)
                // The value runs from 0 to 1 over 1000 ms, then reverses once because of
                // repeatCount 1 and REVERSE, so the alpha rises to 255 and falls back over 2 s.
                // For example, a fraction of 0.5 gives an alpha of 127. When the animation ends,
                // the background is set to transparent.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 1000L
                    addUpdateListener {
                        val fraction = it.animatedValue as Float
                        binding.root.setBackgroundColor(
                            ColorUtils.setAlphaComponent(highlightColor, (fraction * 255).toInt())
                        )
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit

                        override fun onAnimationEnd(animation: Animator) {
                            binding.root.setBackgroundColor(Color.TRANSPARENT)
                        }

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit

                    })
                    repeatCount = 1
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }
            }
        }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommentViewHolder
        holder.binding.apply {
            badge.isClickable = true// 复用问题，点赞在点击过之后设置不可点击，这里需要
            getItem(position)?.let { model ->
                holder.comment = model
                // 头像
                photo.let { iv ->
                    val width = iv.layoutParams?.width ?: 0
                    val height = iv.layoutParams?.height ?: 0
                    iv.load(buildOssUrl(width, height, model.headUrl))
                }
                name.text = truncate(9, model.nickName)
                review.let {
                    it.text = Utils.collapseWhitespace(model.content)
                    it.bindExpandState(expandStateCache, model.id)
                }
                content.text = model.time
                // 角色
                when (model.role) {
                    1 -> {
                        quizzer.visibility = View.VISIBLE
                        answerer.visibility = View.GONE
                    }
                    2 -> {
                        quizzer.visibility = View.GONE
                        answerer.visibility = View.VISIBLE
                    }
                    else -> {
                        quizzer.visibility = View.GONE
                        answerer.visibility = View.GONE
                    }
                }

                // 点赞
                badge.let {
                    it.isSelected = model.isPraise
                    it.text = model.praiseNum.replaceZero("")
                }
                // 回复
                bindReplies(holder)
            }
        }
    }

    class Differ : DiffUtil.ItemCallback<CommentModel>() {
        override fun areItemsTheSame(oldItem: CommentModel, newItem: CommentModel): Boolean {
            // Rows are matched by comment id. Field changes are then judged by data-class equality
            // in areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CommentModel, newItem: CommentModel): Boolean {
            return oldItem == newItem
        }

        // 回复数或点赞状态变化时返回对应的 payload，做局部刷新
        override fun getChangePayload(oldItem: CommentModel, newItem: CommentModel): Any? {
            // A missing replyInfo counts as a total of 0, so going from null to 0 is not a change,
            // while going from 2 to 3 gives PAYLOADS_ADD_REPLY.
            if (oldItem.replyInfo?.total ?: 0 != newItem.replyInfo?.total ?: 0) { // 添加了回复
                return PAYLOADS_ADD_REPLY
            }
            // The reply count is checked first, so when both the count and doLiking differ, only
            // PAYLOADS_ADD_REPLY is returned.
            if (oldItem.doLiking != newItem.doLiking) { // 被点赞
                return PAYLOADS_LIKE
            }
            // Any other content change falls through here and leads to a full rebind.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    companion object {

        const val PAYLOADS_ADD_REPLY = "payloads_add_reply"
        const val PAYLOADS_LIKE = "payload_like"
        /**
         * Differ never returns this value, so it reaches onBindViewHolder only when it is passed
         * as a payload with a change notification.
         */
        const val PAYLOADS_HEIGHT_LIGHT = "payloads_height_light"

        /**
         * Kept in the companion, so it works only from the holder it is given. An empty or null
         * reply list hides the nested list and skips submitList.
         */
        private fun bindReplies(holder: CommentViewHolder) {
            val model = holder.comment
            holder.binding.apply {
                list.apply {
                    visibility = when (model.replyInfo?.items.isNullOrEmpty()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
                    if (visibility == View.VISIBLE) {
                        (adapter as FirstReplyAdapter).submitList(model.replyInfo?.items)
                    }
                }
            }
        }

    }

}
