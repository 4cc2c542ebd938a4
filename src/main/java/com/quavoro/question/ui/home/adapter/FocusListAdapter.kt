/*
 * Drives a paged home list that mixes followed questions, answers, topics, a topics header and
 * separator rows in one PagingDataAdapter over Any. getItemViewType maps each item's runtime class
 * to a type constant. onCreateViewHolder builds the matching holder and wires its clicks to the
 * HomeActionHandler, and onBindViewHolder casts the item back and passes it to that holder's
 * setupData. Differ matches items by their id fields so paging updates can be applied per row, and
 * compares contents with equals. Answer and topic cards round only the corners flagged by isFirst
 * and isLast, so a run of cards reads as one rounded block.
 */
package com.quavoro.question.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemFocusQuestionAnswerBinding
import com.quavoro.question.databinding.QaItemFocusQuestionBinding
import com.quavoro.question.databinding.QaItemFocusSeparationBinding
import com.quavoro.question.databinding.QaItemFocusTopicBinding
import com.quavoro.question.databinding.QaItemFocusTopicsTitleBinding
import com.quavoro.question.model.FocusTopic
import com.quavoro.question.model.QaItem
import com.quavoro.question.ui.home.HomeActionHandler
import com.quavoro.question.utils.Utils
import com.quavoro.question.utils.joinWithDots
import app.common.log.MiscHelpers.getDisplayMetrics2

/**
 * 首页
 */
class FocusListAdapter(val clickListener: HomeActionHandler) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(Differ()) {


    /**
     * getItemViewType returns these view-type codes and onCreateViewHolder switches on them.
     * TYPE_NONE is returned for positions whose item is null.
     */
    companion object {
        const val TYPE_NONE = -1
        const val TYPE_QUESTION = 1
        const val TYPE_ANSWER = 2
        const val TYPE_TOPIC = 3
        const val TYPE_TOPIC_TITLE = 4
        const val TYPE_SEPARATION = 5
    }


    /**
     * The checks run in order and the first match wins. Any non-null item that matches none of the
     * four classes, a String for example, gets TYPE_TOPIC_TITLE.
     */
    override fun getItemViewType(position: Int): Int {
        val any = getItem(position) ?: return TYPE_NONE
        if (any is QaItem) {
            return TYPE_QUESTION
        } else if (any is QaItem.AnswerItem) {
            return TYPE_ANSWER
        } else if (any is FocusTopic) {
            return TYPE_TOPIC
        } else if (any is SeparationItem) {
            return TYPE_SEPARATION
        }
        return TYPE_TOPIC_TITLE
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Click listeners are attached once per holder rather than on every bind. They read
        // absoluteAdapterPosition when the click happens, so they use the row's current position.
        return when (viewType) {
            TYPE_QUESTION -> QuestionVH(parent).apply {
                itemView.onClick{
                    clickListener.onFollowedQuestionClick(absoluteAdapterPosition)
                }
            }

            TYPE_ANSWER -> QuestionAnswerVH(parent).apply {
                itemView.onClick{
                    // Answer and topic clicks report the position minus one, so a row at adapter
                    // position 4 reports 3. Question clicks report the position unchanged.
                    clickListener.onFollowedAnswerClick(absoluteAdapterPosition - 1)
                }
            }

            TYPE_TOPIC -> TopicVH(parent).apply {
                itemView.onClick{
                    clickListener.onFollowedTopicClick(absoluteAdapterPosition - 1)
                }
            }

            TYPE_TOPIC_TITLE -> TopicTitleVH(parent).apply {
                // For the topics header only the title view is clickable, not the whole row.
                binding.title.onClick{
                    clickListener.onMoreFollowedTopicClick()
                }
            }

            TYPE_SEPARATION -> SeparationVH(parent)

            else -> throw Throwable("not found type")
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A null item is a placeholder that has not loaded yet. Nothing is bound, so the holder
        // keeps whatever it last showed.
        val item = getItem(position) ?: return
        // The casts assume the holder was created for this same item's view type. TopicTitleVH has
        // no branch because it has nothing to bind.
        when (holder) {
            is QuestionVH -> {
                holder.setupData(item as QaItem, position)
            }

            is QuestionAnswerVH -> {
                holder.setupData(item as QaItem.AnswerItem, position)
            }

            is TopicVH -> {
                holder.setupData(item as FocusTopic, position)
            }

            is SeparationVH -> {
                holder.setupData(item as SeparationItem, position)
            }
        }

    }

    class TopicTitleVH private constructor(val binding: QaItemFocusTopicsTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemFocusTopicsTitleBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            ),
        )
    }

    /**
     * Base for the data rows, so each holder binds its own model type through setupData.
     */
    abstract class BaseVH<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun setupData(data: T, position: Int)
    }

    class SeparationVH private constructor(val binding: QaItemFocusSeparationBinding) :
        BaseVH<SeparationItem>(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemFocusSeparationBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            ),
        )

        /**
         * The row background takes backgroundColor. The divider takes the line color, equal left
         * and right margins, the top margin and the fixed height.
         */
        override fun setupData(data: SeparationItem, position: Int) {
            binding.root.setBackgroundColor(data.backgroundColor)
            binding.divider.run {

                setBackgroundColor(data.dividerLineColor)

                // The cast assumes the divider's parent uses margin-capable params. Assigning
                // layoutParams back afterwards requests a new layout, so the new margins and
                // height take effect.
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(
                    data.marginHorizontal,
                    data.marginTop,
                    data.marginHorizontal,
                    0
                )
                lp.height = data.height
                layoutParams = lp
            }
        }
    }

    class TopicVH private constructor(val binding: QaItemFocusTopicBinding) :
        BaseVH<FocusTopic>(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemFocusTopicBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            ),
        )

        override fun setupData(data: FocusTopic, position: Int) {
            // 5 dp is converted to pixels. A first card rounds only its top corners and a last
            // card only its bottom ones. A single card that is both gets all four, and a middle
            // card stays square.
            val cornerRadiusTop =
                if (data.isFirst) binding.dpToPxFloat(5) else 0f
            val cornerRadiusBottom =
                if (data.isLast) binding.dpToPxFloat(5) else 0f
            binding.rootView.helper.apply {
                // The uniform radius is zeroed before the four per-corner radii are set, and
                // refreshShape is called after all of them.
                cornerRadius = 0f
                topLeftRadius = cornerRadiusTop
                topRightRadius = cornerRadiusTop
                bottomRightRadius = cornerRadiusBottom
                bottomLeftRadius = cornerRadiusBottom
                refreshShape()
            }

            // The topic name is shown in the count view, and the browse and discussion counts go
            // in title.
            binding.count.text = data.topicName
            // For example, browseNum 12 and discussNum 3 give "12 浏览" and "3 讨论", joined by
            // joinWithDots.
            binding.title.text = data.run {
                listOf(
                    "${data.browseNum} 浏览",
                    "${data.discussNum} 讨论",
                ).joinWithDots()
            }
            binding.subtitle.text = data.updateTime
        }

    }

    class QuestionAnswerVH private constructor(val binding: QaItemFocusQuestionAnswerBinding) :
        BaseVH<QaItem.AnswerItem>(binding.root) {

        constructor(group: ViewGroup) : this(
            QaItemFocusQuestionAnswerBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            ),
        )

        override fun setupData(data: QaItem.AnswerItem, position: Int) {
            // Same corner rule as TopicVH, driven by the answer's isFirst and isLast.
            val cornerRadiusTop =
                if (data.isFirst) binding.dpToPxFloat(5) else 0f
            val cornerRadiusBottom =
                if (data.isLast) binding.dpToPxFloat(5) else 0f
            binding.rootView.helper.apply {
                cornerRadius = 0f
                topLeftRadius = cornerRadiusTop
                topRightRadius = cornerRadiusTop
                bottomRightRadius = cornerRadiusBottom
                bottomLeftRadius = cornerRadiusBottom
                refreshShape()
            }

            binding.avatar.run {
                // The avatar's declared layout size is passed to buildOssUrl, and missing
                // layoutParams give 0. For match_parent or wrap_content these are the negative
                // constants -1 or -2, not pixel sizes.
                val imageWidth = layoutParams?.width ?: 0
                val imageHeight = layoutParams?.height ?: 0
                // The request goes through Coil's app-wide singleton loader and targets the avatar
                // view. enqueue loads asynchronously and sets the image when it is done.
                val imageLoader: ImageLoader = SingletonImageLoader.get(context)
                val request = ImageRequest.Builder(context)
                    .data(
                        buildOssUrl(
                            imageWidth,
                            imageHeight,
                            data.headUrl
                        )
                    )
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }
            binding.author.text = Utils.ellipsize(data.nickName)
            val tagText = data.tag
            // The tag view's visibility uses isNotEmpty, but the school check below uses isBlank.
            // A tag of only spaces therefore shows the tag view and still lets the school appear.
            binding.tag.isVisible = tagText.isNotEmpty()
            binding.tag.text = tagText
            val schoolName = data.school
            // The school is only shown when there is no user tag
            binding.content.isVisible = tagText.isBlank() && schoolName.isNotBlank()
            // The text is set even when the view is hidden, so a recycled row never keeps another
            // item's school.
            binding.content.text = "· ${schoolName}"
            binding.title.text = Utils.collapseWhitespace(data.answerContent)
            // For example, 8, 120 and 5 give "8 赞同", "120 浏览" and "5 评论", joined by dots.
            binding.time.text = listOf(
                "${data.agreewithNum} 赞同",
                "${data.browseNum} 浏览",
                "${data.commentsNum} 评论"
            ).joinWithDots()
        }
    }

    class QuestionVH private constructor(val binding: QaItemFocusQuestionBinding) :
        BaseVH<QaItem>(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemFocusQuestionBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            ),
        )


        override fun setupData(data: QaItem, position: Int) {
            // The question title is shown in the time view, and the browse and answer counts go in
            // title.
            binding.time.text = data.questionTitle
            binding.title.text = listOf(
                "${data.browseNum} 浏览",
                "${data.answerNum} 回答",
            ).joinWithDots()
            binding.subtitle.text = data.updateTime
        }
    }


    /**
     * Default sizes convert dp to pixels with rounding, using the display metrics at construction
     * time. At density 2.0 the height is 6*2+0.5=12.5, truncated to 12 px, and marginTop is
     * 14*2+0.5 truncated to 28 px. The colors are ARGB ints with full alpha.
     */
    data class SeparationItem(
        val height: Int = (6 * getDisplayMetrics2().density + 0.5f).toInt(),
        val marginTop: Int = (14 * getDisplayMetrics2().density + 0.5f).toInt(),
        val backgroundColor: Int = 0xffffffff.toInt(),
        val dividerLineColor: Int = 0xfffafafa.toInt(),
        val marginHorizontal: Int = 0
    )

    /**
     * Pairs of different types are never the same item. A pair of SeparationItems also falls
     * through to false, so DiffUtil treats a separator as removed and re-inserted on each diff.
     */
    class Differ : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return if (oldItem is QaItem && newItem is QaItem) {
                oldItem.questionId == newItem.questionId
            } else if (oldItem is QaItem.AnswerItem && newItem is QaItem.AnswerItem) {
                oldItem.answerId == newItem.answerId
            } else if (oldItem is FocusTopic && newItem is FocusTopic) {
                oldItem.topicId == newItem.topicId
            } else if (oldItem is String && newItem is String) {
                oldItem == newItem
            } else {
                false
            }
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted. Returning true means
         * the row is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return if (oldItem is QaItem && newItem is QaItem) {
                oldItem == newItem
            } else if (oldItem is QaItem.AnswerItem && newItem is QaItem.AnswerItem) {
                oldItem == newItem
            } else if (oldItem is FocusTopic && newItem is FocusTopic) {
                oldItem == newItem
            } else if (oldItem is String && newItem is String) {
                oldItem == newItem
            } else {
                false
            }
        }
    }
}
