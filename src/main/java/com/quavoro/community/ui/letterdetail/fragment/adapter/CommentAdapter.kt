/*
 * Shows comments and their replies as one flat paged list, where each row is an InterContent
 * wrapping an IBaseInfo with its index, count and total. getItemViewType maps TreeHoleComment to
 * type 1 and Reply to type 2, and both holders inflate the same layout. bindContent sets per-type
 * indent and visibility before onBindViewHolder fills the shared fields. Three maps keep per-row
 * state across recycling; comment rows write lastItemFlags and reply rows read it. Differ2 emits
 * string payloads, and the payload overload of onBindViewHolder turns them into partial updates.
 */
package com.quavoro.community.ui.letterdetail.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemCommetContentBinding
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.ktutils.view.onClick

/**
 * expandable is read on every bind. It selects the more-button icons, shows like controls on
 * non-top comments and lowers the reply-count threshold in ReplyVH.updateExpandButton.
 */
class CommentAdapter(
    val expandable: Boolean,
) : PagingDataAdapter<CommentAdapter.InterContent, CommentAdapter.SuperContentVH>(CommentAdapter.Differ2()) {

    companion object

    val expandedStates = HashMap<Long, Boolean>()

    /**
     * Holds the Boolean that commentContainer's callback reports, keyed by updateTime. It is fed
     * back into setContent on the next bind, so the state survives view recycling.
     */
    val likeStates = HashMap<Long, Boolean>()

    /**
     * Keyed by info.id; the value is true when a comment row was the last top-level comment at
     * bind time.
     */
    val lastItemFlags = HashMap<Long, Boolean>()

    /**
     * Each holder copies this value when it is created, so assigning a new owner later does not
     * reach holders that already exist.
     */
    var owner: OnCommentAdapterListener? = null

    override fun getItemViewType(position: Int): Int {
        // peek() reads the item without triggering a page load
        val content = peek(position)
        // A null from peek (a placeholder) or any other info type falls to error() and throws.
        return when (content?.info) {
            is TreeHoleComment -> 1
            is TreeHoleComment.ReplyInfo.Reply -> 2
            else -> error("Unknown view")
        }
    }

    /**
     * Type 1 builds a comment holder; any other type builds a ReplyVH. Both lambdas store the
     * reported Boolean in likeStates.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperContentVH =
        if (viewType == 1) {
            CommentContentVH(
                owner,
                parent,
            ) { item, expanded ->
                likeStates[item.info.updateTime] = expanded
            }
        } else {
            ReplyVH(
                owner,
                parent,
            ) { item, expanded ->
                likeStates[item.info.updateTime] = expanded
            }
        }

    override fun onBindViewHolder(holder: SuperContentVH, position: Int) {
        // A null item returns early, so the recycled view keeps its previous content.
        val content = getItem(position) ?: return

        // A missing entry reads as false.
        val contentLiked = likeStates[content.info.updateTime] == true
        // Runs first, so the margins and visibility set for each type are in place before the
        // shared fields are bound.
        holder.bindContent(content)
        holder.binding.run {
            // The size comes from the layout params, and is 0 when there are none. Negative
            // MATCH_PARENT or WRAP_CONTENT constants pass through unchanged.
            avatar.load(
                buildOssUrl(
                    avatar.layoutParams?.width ?: 0,
                    avatar.layoutParams?.height ?: 0,
                    content.info.avatarUrl,
                )
            )

            timeText.text = content.info.name
            nameText.text = content.info.nickname

            // The container's Boolean callback goes to holder.onAction, which records it in
            // likeStates for later binds.
            commentContainer.setContent(
                content.info.content,
                contentLiked,
                content.info.contentLink,
            ) { expanded: Boolean ->
                holder.onAction(content, expanded)
            }

            contentText.text = content.info.dateText

            iconImage.isVisible = !content.info.isTop

            val isTop = content.info.isTop
            // The right drawable is set or cleared in every branch because views are recycled. Top
            // items get a 16x14 dp thumb-up icon; expandable adapters get a 12x6 dp reply icon;
            // otherwise the reply icon also gets a 26x14 dp down arrow on the right.
            moreButton.helper.setNormalLeftDrawable(
                when {
                    isTop -> {
                        moreButton.helper.setNormalRightDrawable(null)

                        moreButton.helper.apply {
                            leftWidth = holder.binding.dpToPx(16)
                            leftHeight = holder.binding.dpToPx(14)
                        }.applyCompoundDrawables()

                        holder.getDrawable(R.drawable.community_ic_thumb_up)
                    }

                    expandable -> {
                        moreButton.helper.setNormalRightDrawable(null)

                        moreButton.helper.apply {
                            leftWidth = holder.binding.dpToPx(12)
                            leftHeight = holder.binding.dpToPx(6)
                        }.applyCompoundDrawables()

                        holder.getDrawable(R.drawable.ic_reply1)
                    }

                    else -> {
                        moreButton.helper.setNormalRightDrawable(holder.getDrawable(R.drawable.ic_all_purpose_arrow_down))

                        moreButton.helper.apply {
                            rightWidth = holder.binding.dpToPx(26)
                            rightHeight = holder.binding.dpToPx(14)
                        }.applyCompoundDrawables()

                        moreButton.helper.apply {
                            leftWidth = holder.binding.dpToPx(12)
                            leftHeight = holder.binding.dpToPx(6)
                        }.applyCompoundDrawables()

                        holder.getDrawable(R.drawable.ic_reply1)
                    }
                }
            )
            // Handlers are reassigned on every bind so that they capture this row's content rather
            // than a previous one.
            for (target in listOf(avatar, timeText)) {
                target.onClick { holder.owner?.onUserClick(content) }
            }
            for (target in listOf(commentContainer, iconImage)) {
                target.onClick { holder.owner?.onReplyClick(content) }
            }
            for (target in listOf(rootView, commentContainer)) {
                target.onClick { holder.owner?.onItemClick(content) }
            }
        }

        // Used only by reply rows, where it marks the last loaded reply of a group.
        val lastIndex = content.count - 1

        if (holder is CommentContentVH) {
            // Like controls appear only when the adapter is expandable and the comment is not
            // pinned on top.
            val cExpandable = expandable && !content.info.isTop
            holder.binding.likeAnimation.isVisible = cExpandable
            holder.binding.likeIcon.isVisible = cExpandable
            // Jumps to the end or start frame without playing, so rebinding shows the stored like
            // state.
            holder.binding.likeAnimation.progress = if (content.info.isLiked) 1.0f else 0f
            holder.binding.likeIcon.onClick(2000L) {
                // Taps are ignored while LikeAnimatorListener reports an animation in progress.
                if (!holder.isAnimating) {
                    // The animation plays only when the listener reports liked = true. On false,
                    // the old listeners are removed and progress is left as it is.
                    holder.listener?.onLikeClick(content, position) { liked ->
                        holder.binding.likeAnimation.apply {
                            // Clears earlier listeners so that exactly one LikeAnimatorListener
                            // updates isAnimating.
                            removeAllAnimatorListeners()
                            if (liked) {
                                addAnimatorListener(LikeAnimatorListener(holder))
                                playAnimation()
                            }
                        }
                    }
                }
            }

            // number of top-level comments up to and including this position
            val subTotal = (position downTo 0).count {
                // Walks back from this position to 0. For rows [comment, reply, comment], position
                // 2 gives subTotal 2, and with count 2 that row is last. getItem also signals
                // access to the pager, unlike peek.
                getItem(it)?.info is TreeHoleComment
            }
            val isLast = subTotal == content.count
            lastItemFlags[content.info.id] = isLast

            // A comment with replies leaves its divider to the reply rows below it.
            holder.setDividerVisible(!isLast && content.info.replyCount == 0)
        } else if (holder is ReplyVH) {
            val showToggle = lastItemFlags[content.info.id] ?: false

            // expandable is passed as openAt10.
            holder.updateExpandButton(content, expandable)

            // Only the last loaded reply of a group can show a divider, and only when no flag is
            // stored as true for its id.
            holder.setDividerVisible(lastIndex == content.index && !showToggle)

            // Rebinds this row fully at its current position. NO_POSITION means the row has left
            // the adapter.
            holder.repliesToggleListener = {
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: SuperContentVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super routes to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked; any others merged into the same update are
            // ignored.
            val flags = payloads[0]
            if (flags == "comment_change_reply_total") {
                if (holder is CommentContentVH) {
                    val item = getItem(position)
                    // Unlike the full bind, this rule looks only at replyCount and ignores whether
                    // the comment is last.
                    holder.setDividerVisible(item != null && item.info.replyCount == 0)
                }
            } else if (flags == "reply_change_open_btn") {
                if (holder is ReplyVH) {
                    val content = getItem(position)
                    content ?: return
                    // Refreshes the toggle button, then the divider, using the same rule as the
                    // full bind.
                    holder.updateExpandButton(content, expandable)

                    val showToggle = lastItemFlags[content.info.id] ?: false
                    holder.setDividerVisible(content.count - 1 == content.index && !showToggle)
                }
            }
        }
    }

    /**
     * index is the row's place in its group, count is how many items are loaded and total is how
     * many exist. Delegation makes every IBaseInfo property read from info, and data-class
     * equality covers all four fields.
     */
    data class InterContent(
        val info: IBaseInfo,
        val index: Int,
        val count: Int,
        val total: Int,
    ) : IBaseInfo by info

    /**
     * onLikeClick must call onResult for the like animation to play.
     */
    interface OnCommentAdapterListener {
        fun onUserClick(content: InterContent)

        fun onReplyClick(content: InterContent)

        fun onItemClick(content: InterContent)

        fun onLikeClick(content: InterContent, position: Int, onResult: (Boolean) -> Unit)

        fun onReplyToggle(content: InterContent)
    }

    class Differ2 : DiffUtil.ItemCallback<InterContent>() {
        override fun areContentsTheSame(
            oldItem: InterContent,
            newItem: InterContent
        ): Boolean =
            oldItem == newItem && oldItem.info.replyCount == newItem.info.replyCount

        /**
         * Identity needs both id and createTime to match.
         */
        override fun areItemsTheSame(oldItem: InterContent, newItem: InterContent): Boolean =
            oldItem.info.id == newItem.info.id && oldItem.info.createTime == newItem.info.createTime

        /**
         * This is called for the same item with changed contents. A comment whose replyCount goes
         * from 0 to 3 yields "comment_change_reply_total". Any reply with an unchanged createTime
         * yields "reply_change_open_btn". Null forces a full rebind.
         */
        override fun getChangePayload(oldItem: InterContent, newItem: InterContent): Any? {
            val o = oldItem.info
            val n = newItem.info
            return when {
                o is TreeHoleComment && n is TreeHoleComment && o.replyCount != n.replyCount -> {
                    "comment_change_reply_total"
                }

                o is TreeHoleComment.ReplyInfo.Reply && n is TreeHoleComment.ReplyInfo.Reply &&
                    o.createTime == n.createTime -> {
                    "reply_change_open_btn"
                }

                else -> {
                    null
                }
            }
        }
    }

    abstract class SuperContentVH(
        val owner: OnCommentAdapterListener?,
        val onAction: (InterContent, Boolean) -> Unit,
        group: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(R.layout.community_item_commet_content, group, false)
    ) {

        val binding = CommunityItemCommetContentBinding.bind(itemView)

        init {
            // 0xFF292929 is opaque dark gray. The literal exceeds Int.MAX_VALUE, so Kotlin types
            // it as Long and toInt() is needed.
            binding.commentContainer.textColor = 0xFF292929.toInt()
            binding.commentContainer.textSizeSp = 14f
        }

        abstract fun bindContent(content: InterContent)

        fun setDividerVisible(isVisible: Boolean) {
            binding.divider.isVisible = isVisible
        }

    }

    interface IBaseInfo {
        val typeCode: Int
        val id: Long

        val dateText: String
        val createTime: Long
        val isLiked: Boolean
        val isAnonymous: Boolean
        val name: String
        val updateTime: Long
        val nickname: String
        val avatarUrl: String
        val content: String
        val contentLink: String?
        val isTop: Boolean
        val replyCount: Int
        val extra: String
    }

    class ReplyVH(
        val listener: OnCommentAdapterListener?,
        group: ViewGroup,
        onAction: (InterContent, Boolean) -> Unit,
    ) : SuperContentVH(listener, onAction, group) {

        /**
         * The adapter reassigns this on every bind.
         */
        var repliesToggleListener: (() -> Unit)? = null

        override fun bindContent(content: InterContent) {
            binding.run {
                // Replies hide the like controls and indent the avatar 59 dp, against 20 dp for
                // comments.
                likeIcon.visibility = View.GONE
                likeAnimation.isVisible = false
                avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = binding.dpToPx(59)
                }
            }
        }

        /**
         * Example: openAt10 false, total 15, count 10. The row with index 9 shows an expand label
         * for 5 more replies, and the row with index 14 shows the collapse label.
         */
        fun updateExpandButton(content: InterContent, openAt10: Boolean) {
            val total = content.total

            when {
                // && binds tighter than ||. The button stays hidden for at most 1 reply when
                // openAt10 is true, or at most 10 when it is false.
                openAt10 && total <= 1 || !openAt10 && total <= 10 -> {
                    binding.replyButton.isVisible = false
                }

                // Checked before the count rule, so when every reply is loaded the final row
                // offers collapse rather than expand.
                total - 1 == content.index -> {
                    binding.replyButton.apply {
                        text = "收起回复"
                        helper.setNormalRightDrawable(
                            this@ReplyVH.getDrawable(
                                R.drawable.ic_reply_up
                            )
                        )
                    }.isVisible = true
                }

                content.count - 1 == content.index -> {
                    binding.replyButton.apply {
                        helper.setNormalRightDrawable(
                            this@ReplyVH.getDrawable(
                                R.drawable.ic_reply_down
                            )
                        )

                        text = "展开${(total - content.count)}条回复"
                    }.isVisible = true
                }

                else -> {
                    binding.replyButton.isVisible = false
                }
            }

            // The listener is told first, then this row rebinds.
            binding.replyButton.onClick {
                listener?.onReplyToggle(content)
                repliesToggleListener?.invoke()
            }
            // This runs after the commentContainer handlers that onBindViewHolder assigned to this
            // row.
            binding.commentContainer.onClick {
                listener?.onReplyClick(content)
            }
        }

    }

    open class CommentContentVH(
        val listener: OnCommentAdapterListener?,
        group: ViewGroup,
        onAction: (InterContent, Boolean) -> Unit,
    ) : SuperContentVH(listener, onAction, group) {

        /**
         * Hides the reply toggle and sets the 20 dp avatar indent; being final, subclasses cannot
         * change it.
         */
        final override fun bindContent(content: InterContent) {
            binding.replyButton.isVisible = false
            binding.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = binding.dpToPx(20)
            }
        }

        /**
         * Written by LikeAnimatorListener and read by the like-icon click in the adapter.
         */
        var isAnimating: Boolean = false
    }

}
