/*
 * Shows a reply thread in a RecyclerView that mixes first-level replies, second-level replies and
 * a row asking for more replies, each with its own layout and view holder. The list is diffed by
 * reply id. When only the liking state changes, Differ emits a like payload, so the three-argument
 * bind refreshes just the like tag instead of rebinding the row, and a highlight payload pulses
 * the row's alpha. Click listeners are attached once when a holder is created and read the reply
 * that the latest bind stored on that holder, so a bind must run before any click. Reply text is
 * built through one shared ReviewContentBuilder, and expand state is kept per reply id in a cache
 * that outlives recycled views.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.rvadapter.LoadMoreListAdapter
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemReplyFirstBinding
import com.quavoro.question.databinding.QaItemReplyMoreBinding
import com.quavoro.question.databinding.QaItemReplySecondBinding
import com.quavoro.question.model.AtModel
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.ui.answerdetail.comment.base.ExpandStateCache
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.quavoro.question.ui.answerdetail.comment.base.ReviewItemClickListener
import com.quavoro.question.ui.answerdetail.comment.base.ShowMoreReplyModel
import com.quavoro.question.ui.answerdetail.comment.thrid.ReviewContentBuilder
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.ui.widget.ReviewContentView

class ReplyListAdapter(
    val listener: ReviewItemClickListener
) : LoadMoreListAdapter<ReplyCommon, RecyclerView.ViewHolder>(Differ()) {

    companion object {
        /**
         * Returns the reply that a first-level or second-level holder was last bound to. Any other
         * holder, such as the more-replies row, reaches the cast and throws, so callers must pass
         * only those two kinds.
         */
        fun getReplyFromHolder(holder: RecyclerView.ViewHolder): ReplyCommon {
            return if (holder is FirstReplyViewHolder) {
                holder.firstReply
            } else {
                (holder as SecondReplyViewHolder).secondReply
            }
        }
    }

    /**
     * Keeps each reply's expanded or collapsed text state by reply id, so a recycled view restores
     * the state of the reply it now shows rather than the one it showed before.
     */
    private val expandStateCache = ExpandStateCache()

    /**
     * One builder is created on first use and reused for every row. NONE skips locking, which
     * holds only while every bind runs on one thread, as RecyclerView binds do on the main thread.
     */
    private val reviewContentBuilderLazy = lazy(LazyThreadSafetyMode.NONE) {
        ReviewContentBuilder(ReplyActionHandler(this))
    }

    /**
     * FirstReplyModel is tested before ReplyModel, so an item matching both gets type 1, and any
     * unknown item also maps to 1 with the first-level layout. These numbers must match the cases
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FirstReplyModel -> {
                1
            }

            is ReplyModel -> {
                2
            }

            is ShowMoreReplyModel -> {
                3
            }

            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item skips the bind and leaves the row showing whatever it held before.
        val item = getItem(position) ?: return
        // Both the item and the holder type must match, so an item that lands in a holder of
        // another kind binds nothing.
        if (item is FirstReplyModel && holder is FirstReplyViewHolder) {
            // Stored first, because the listeners set in onCreateViewHolder read this field when
            // clicked.
            holder.firstReply = item
            val binding = holder.binding
            //头像
            val avatarImage = binding.avatarImage
            val avatarUrl = item.headUrl
            // Sizes are taken from the layout params as declared, and both are 0 when there are no
            // params. These numbers go into buildOssUrl together with the avatar path.
            val avatarWidth = avatarImage.layoutParams?.width ?: 0
            val avatarHeight = avatarImage.layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(avatarImage.context)
            val request = ImageRequest.Builder(avatarImage.context)
                .data(buildOssUrl(avatarWidth, avatarHeight, avatarUrl))
                .target(avatarImage)
                .build()
            imageLoader.enqueue(request)

            // 用户名
            binding.nameText.text = truncate(9, item.nickName)

            binding.actionTag.isSelected = item.isPraise
            binding.actionTag.text = item.praiseNum.replaceZero("")

            //是否是题主或回答者
            val isQuizzer = item.role == 1
            // Both badges are set in every branch because the holder is recycled. Role 1 shows
            // only the quizzer badge, role 2 only the answerer badge, and any other value hides
            // both. Skipping one assignment would leave a badge from an earlier reply.
            if (isQuizzer) {
                binding.quizzerText.isVisible = true
                binding.answererText.isVisible = false
            } else if (item.role == 2) {
                binding.quizzerText.isVisible = false
                binding.answererText.isVisible = true
            } else {
                //都不是
                binding.quizzerText.isVisible = false
                binding.answererText.isVisible = false
            }
            val at = if (item is ReplyModel) {
                item.at
            } else {
                null
            }
            // The at value is passed only when the item is also a ReplyModel; otherwise the
            // content is built with no at part.
            buildContent(binding.replyContentView, item, at)
            //日期
            binding.dateText.text = item.time
            // Set on every bind so that a recycled row doesn't keep the group visible from an
            // earlier reply whose showMoreBtn was set.
            binding.group.isVisible = item.showMoreBtn
        } else if (item is ReplyModel && holder is SecondReplyViewHolder) {
            // Stored before anything else for the same reason as in the first-level branch: the
            // creation-time listeners read this field.
            holder.secondReply = item
            val binding = holder.binding
            //头像
            val avatar = binding.avatar
            val avatarUrl = item.headUrl
            val avatarWidth = avatar.layoutParams?.width ?: 0
            val avatarHeight = avatar.layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(avatar.context)
            val request = ImageRequest.Builder(avatar.context)
                .data(buildOssUrl(avatarWidth, avatarHeight, avatarUrl))
                .target(avatar)
                .build()
            imageLoader.enqueue(request)
            // 用户名
            binding.firstText.text = truncate(9, item.nickName)

            //是否是题主或回答者
            val isQuizzer = item.role == 1
            if (isQuizzer) {
                binding.quizzerText.isVisible = true
                binding.answererText.isVisible = false
            } else if (item.role == 2) {
                binding.quizzerText.isVisible = false
                binding.answererText.isVisible = true
            } else {
                //都不是
                binding.quizzerText.isVisible = false
                binding.answererText.isVisible = false
            }
            val at = if (item is ReplyModel) {
                item.at
            } else {
                null
            }
            buildContent(binding.reviewContent, item, at)
            binding.secondText.text = item.time
            binding.tagText.isSelected = item.isPraise
            binding.tagText.text = item.praiseNum.replaceZero("")
        } else if (item is ShowMoreReplyModel && holder is MoreReplyViewHolder) {
            // This holder keeps no item field, so the listener is set at bind time and captures
            // this item's commentsId and id.
            holder.binding.moreText.onClick{
                listener.onMoreRepliesClick(item.commentsId, item.id)
            }
        }
    }

    /**
     * Listeners are wired once per holder here rather than on each bind, and each lambda reads the
     * holder's current reply at click time. The fallback branch creates a first-level holder with
     * no listeners at all.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                FirstReplyViewHolder(parent).apply {
                    listOf(binding.avatarImage, binding.nameText).onEach {
                        it.onClick{
                            listener.onUserClick(firstReply.userUuid)
                        }
                    }
                    // The divider and both icons all request more replies for this first-level
                    // reply, passing its commentsId and its own id.
                    binding.dividerView.onClick{
                        listener.onMoreRepliesClick(firstReply.commentsId, firstReply.id)
                    }

                    binding.rightIcon.onClick{
                        listener.onMoreRepliesClick(firstReply.commentsId, firstReply.id)
                    }

                    binding.leftIcon.onClick{
                        listener.onMoreRepliesClick(firstReply.commentsId, firstReply.id)
                    }

                    binding.actionTag.isClickable = true
                    binding.actionTag.onClick{
                        // A first-level reply sends commentsId as the second argument, while the
                        // second-level case sends firstReplyId. The isPraise value current at
                        // click time goes along.
                        listener.onLikeClick(firstReply.id, firstReply.commentsId, 6, firstReply.isPraise)
                    }

                    binding.replyContentView.onClick{
                        // The reply's own id is passed in both the second and third positions,
                        // while the second-level case passes firstReplyId in the third.
                        listener.onReplyTo(firstReply.commentsId, firstReply.id, firstReply.id, firstReply.nickName)
                    }
                }
            }

            2 -> {
                SecondReplyViewHolder(parent).apply {
                    listOf(binding.avatar, binding.firstText).onEach {
                        it.onClick{
                            listener.onUserClick(secondReply.userUuid)
                        }
                    }

                    binding.secondImage.onClick{
                        listener.onUserClick(secondReply.userUuid)
                    }

                    binding.firstImage.onClick{
                        listener.onUserClick(secondReply.userUuid)
                    }

                    binding.tagText.isClickable = true
                    binding.tagText.onClick{
                        // The reply's firstReplyId takes the second position here, where the
                        // first-level case uses commentsId.
                        listener.onLikeClick(secondReply.id, secondReply.firstReplyId, 6, secondReply.isPraise)
                    }
                    binding.reviewContent.onClick{
                        listener.onReplyTo(secondReply.commentsId, secondReply.id, secondReply.firstReplyId, secondReply.nickName)
                    }
                }
            }

            3 -> {
                MoreReplyViewHolder(parent)
            }

            else -> {
                FirstReplyViewHolder(parent)
            }
        }
    }

    /**
     * Every payload merged into one bind is acted on in order. An empty list means a full bind
     * through the two-argument overload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Payload values that match neither string are ignored, so the row keeps its current
        // content.
        payloads.forEach { payLoad ->
        if(payLoad == "payloads_height_light"){
            when (holder) {
                is FirstReplyViewHolder -> {
                    //高亮
                    highlightTargetItem(holder.binding.root)
                }
                is SecondReplyViewHolder -> {
                    highlightTargetItem(holder.binding.root)
                }
                is MoreReplyViewHolder -> {
                    highlightTargetItem(holder.binding.root)
                }
            }
        } else if(payLoad == "payload_like") {
            // For a like payload only the two reply holders are refreshed; the more-replies row is
            // left alone.
            when (holder) {
                is SecondReplyViewHolder -> {
                    // 点赞状态更新
                    val reviewReply = getItem(position) as ReplyModel
                    // The holder field is refreshed so that later clicks send the new isPraise and
                    // count.
                    holder.secondReply = reviewReply
                    val binding = holder.binding
                    binding.tagText.isClickable =true
                    // Selection and count change together, and only when the selection differs.
                    // Example: the tag is selected and the reply now has isPraise false, so the
                    // tag is deselected and the count text is rebuilt; if the tag already matches,
                    // nothing here changes.
                    if (binding.tagText.isSelected != reviewReply.isPraise) {
                        binding.tagText.isSelected = reviewReply.isPraise
                        val likeNum = reviewReply.praiseNum.replaceZero("")
                        binding.tagText.text = likeNum
                    }
                }
                is FirstReplyViewHolder -> {
                    // 点赞状态更新
                    val reviewReply = getItem(position) as FirstReplyModel
                    holder.firstReply = reviewReply
                    val binding = holder.binding
                    binding.actionTag.isClickable = true
                    if (binding.actionTag.isSelected != reviewReply.isPraise) {
                        binding.actionTag.isSelected = reviewReply.isPraise
                        val likeNum = reviewReply.praiseNum.replaceZero("")
                        binding.actionTag.text = likeNum
                    }
                }
                else -> {}
            }
        }
        }
    }

    fun highlightTargetItem(view: View) {
        // Alpha is 0.5 + 0.5 × value, so it rises from 0.5 to 1.0 over 1000 ms. The single REVERSE
        // repeat then brings it back to 0.5 over another 1000 ms, so the pulse lasts two seconds
        // in all.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1000L
        animator.addUpdateListener {
            view.alpha = 0.5f + 0.5f * it.animatedValue as Float
        }
        animator.doOnEnd {
            view.isEnabled = true
        }
        animator.repeatCount =1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    class Differ : DiffUtil.ItemCallback<ReplyCommon>() {
        /**
         * Rows are matched by id only, so a first-level item and a second-level item sharing an id
         * count as the same row.
         */
        override fun areItemsTheSame(oldItem: ReplyCommon, newItem: ReplyCommon): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReplyCommon, newItem: ReplyCommon): Boolean {
            // Uses the models' equals; any difference it reports leads to getChangePayload below.
            return oldItem == newItem
        }

        /**
         * Only a doLiking change between two items of the same model type yields payload_like.
         * Every other change returns the default null, which means a full bind. Example: a
         * ReplyModel whose doLiking flips from false to true gets the like payload, while a change
         * only in content rebinds the whole row.
         */
        override fun getChangePayload(oldItem: ReplyCommon, newItem: ReplyCommon): Any? {
            val likeChanged = if (oldItem is FirstReplyModel && newItem is FirstReplyModel) {
                oldItem.doLiking != newItem.doLiking
            } else if (oldItem is ReplyModel && newItem is ReplyModel) {
                oldItem.doLiking != newItem.doLiking
            } else {
                false
            }
            return if (!likeChanged) {
                super.getChangePayload(oldItem, newItem)
            } else {
                "payload_like"
            }
        }
    }

    open class FirstReplyViewHolder private constructor(
        private val parent: ViewGroup,
        val binding: QaItemReplyFirstBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the row itself.
         */
        constructor(parent: ViewGroup) : this(
            parent,
            QaItemReplyFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        /**
         * Set on every full bind and on every like payload. Reading it before the first bind
         * throws UninitializedPropertyAccessException, so clicks depend on a bind having run.
         */
        lateinit var firstReply: FirstReplyModel
    }

    class SecondReplyViewHolder private constructor(
        private val parent: ViewGroup,
        val binding: QaItemReplySecondBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent,
            QaItemReplySecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        /**
         * Same rule as firstReply: assigned on bind and like payloads, and it must be set before
         * any of this holder's listeners fire.
         */
        lateinit var secondReply: ReplyModel
    }

    class MoreReplyViewHolder private constructor(
        private val parent: ViewGroup,
        val binding: QaItemReplyMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent,
            QaItemReplyMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    /**
     * Rebuilds the shared builder for one reply. It is cleared first so that text from the
     * previously bound row doesn't carry over, and the reply is set on it before the at part and
     * the content are appended. The text is assigned before the view's expand state is restored
     * from the cache for this reply id.
     */
    private fun buildContent(
        view: ReviewContentView,
        replyCommon: ReplyCommon,
        at: AtModel?,
    ) {
        val reviewContentBuilder = reviewContentBuilderLazy.value
        with(reviewContentBuilder) {
            getBuilder().clear()
            this.firstReplyModel = replyCommon
            appendReply(at)
            appendUserName(replyCommon.content)
            view.text = getBuilder()
            view.bindExpandState(expandStateCache, replyCommon.id)
        }
    }
}
