/*
 * Shows a RecyclerView list of AttentionModel items, each drawn as a question row, a topic row or
 * a tips message row. BaseDifferAdapter uses Differ to diff each new list against the old one.
 * getItemViewType picks the row kind from hasValidTopicId and hasTips. onCreateViewHolder builds
 * the matching holder and wires its click to one of the three listener fields, and
 * onBindViewHolder hands the item to the holder's bind. The listeners are read only when a click
 * happens, so they can be set or replaced at any time.
 */
package com.quavoro.question.ui.center.fragment.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemAttentionQuestionBinding
import com.quavoro.question.databinding.QaItemAttentionTopicBinding
import com.quavoro.question.databinding.QaItemExceptionTipsBinding
import com.quavoro.question.model.AttentionModel
import com.quavoro.question.ui.center.fragment.attention.AttentionEventHandler
import com.quavoro.question.utils.joinWithDots
import com.quavoro.question.utils.prependIconText

class AttentionListAdapter :
    BaseDifferAdapter<AttentionModel, AttentionListAdapter.BaseVH>(AttentionListAdapter.Differ()) {

    /**
     * Each listener receives the clicked item; while a listener is null, clicks on that row kind
     * do nothing.
     */
    var topicListener: AttentionEventHandler? = null
    var tipsListener: AttentionEventHandler? = null
    var questionListener: AttentionEventHandler? = null

    // View types: 1 = question, 2 = topic, 3 = exception tips
    override fun getItemViewType(position: Int, list: List<AttentionModel>): Int {
        // A position outside the list yields -1, which onCreateViewHolder does not map to a
        // holder.
        val item = list.getOrNull(position)
        if (item == null) return -1
        // Tips take priority: any item with tips is type 3 whatever its topic id, and the else
        // branch covers tips without a valid topic id, e.g. no topic id plus tips gives 3.
        return when {
            item.hasValidTopicId() && !item.hasTips() -> 2
            item.hasValidTopicId() && item.hasTips() -> 3
            !item.hasValidTopicId() && !item.hasTips() -> 1
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int, item: AttentionModel?) {
        if (item == null)
            return

        holder.bind(item)
    }

    /**
     * Each click handler looks up the position when the click happens, not when the holder is
     * built, because holders are reused and rows move after diffs; NO_POSITION covers rows being
     * removed or not yet laid out.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            1 -> QuestionVH(parent).apply {
                binding.root.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION)
                        return@onClick
                    val item = getItem(position)
                        ?: return@onClick
                    questionListener?.invoke(item)
                }
            }
            2 -> TopicVH(parent).apply {
                binding.root.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION)
                        return@onClick
                    val item = getItem(position)
                        ?: return@onClick
                    topicListener?.invoke(item)
                }
            }
            3 -> TipsVH(parent).apply {
                // Only the title view of a tips row is clickable, not the whole row.
                binding.title.onClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION)
                        return@onClick
                    val item = getItem(position)
                        ?: return@onClick
                    tipsListener?.invoke(item)
                }
            }
            else -> throw Throwable("list not found type")
        }
    }

    companion object

    /**
     * The identity key depends on the row kind. If both items have tips, their tips text is
     * compared. Otherwise two topic items compare topicId, and any other pair compares questionId.
     * For example, a topic item with tips against one without compares topicId.
     */
    class Differ : DiffUtil.ItemCallback<AttentionModel>() {
        override fun areItemsTheSame(oldItem: AttentionModel, newItem: AttentionModel): Boolean {
            return when {
                oldItem.hasValidTopicId() && newItem.hasValidTopicId() ->
                    when {
                        oldItem.hasTips() && newItem.hasTips() -> oldItem.tips == newItem.tips
                        else -> oldItem.topicId == newItem.topicId
                    }

                else ->
                    when {
                        oldItem.hasTips() && newItem.hasTips() -> oldItem.tips == newItem.tips
                        else -> oldItem.questionId == newItem.questionId
                    }
            }
        }

        override fun areContentsTheSame(oldItem: AttentionModel, newItem: AttentionModel): Boolean {
            // Relies on AttentionModel's equals, so any changed field causes a rebind.
            return oldItem == newItem
        }

    }

    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 6dp gap under every row, including the last; the other edges keep the values
            // passed in.
            outRect.bottom = 6.dpToPx(parent)
        }
    }

    abstract class BaseVH(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Called only with a non-null item.
         */
        abstract fun bind(item: AttentionModel)
    }

    class TipsVH private constructor(val binding: QaItemExceptionTipsBinding) : BaseVH(binding.root) {
        constructor(parent: ViewGroup) : this(
            QaItemExceptionTipsBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        override fun bind(item: AttentionModel) {
            binding.message.text = item.tips
        }

    }

    class QuestionVH(parent: ViewGroup) :
        BaseVH(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_attention_question, parent, false)) {
        val binding = QaItemAttentionQuestionBinding.bind(itemView)
        override fun bind(item: AttentionModel) {
            // The count view shows the question title with an icon prepended, and is cleared when
            // the title is null.
            binding.count.text = item.questionTitle?.let { prependIconText(binding.count.context, it) }
            binding.title.run {
                val description = item.description
                // The description row is hidden when the text is null or empty.
                visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = description
            }
            binding.subtitle.text = item.updateTime
            // Shows view and answer counts joined by joinWithDots.
            binding.time.text =
                listOf("${item.browseNum} 浏览", "${item.answerNum} 回答").joinWithDots("浏览")
        }

    }

    class TopicVH(parent: ViewGroup) :
        BaseVH(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_attention_topic, parent, false)) {
        val binding = QaItemAttentionTopicBinding.bind(itemView)

        override fun bind(item: AttentionModel) {
            // The topic name goes in the count view, while the counts of views and discussions go
            // in the title view.
            binding.count.text = item.topicName

            binding.title.text =
                listOf("${item.browseNum} 浏览", "${item.discussNum} 讨论").joinWithDots("浏览", "讨论")
            binding.subtitle.text = item.updateTime
        }

    }

}
