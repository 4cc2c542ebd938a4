/*
 * Binds the user's paged ProduceModel rows into two row layouts chosen by answerId, so an answer
 * row and a question row show different subtitles and counts. Tap and long-press handlers are set
 * once per holder in onCreateViewHolder. They look the row up by bindingAdapterPosition at the
 * moment of the gesture, so a recycled holder reports the row it shows now. Differ keys each row
 * on questionId and answerId together, and SimpleDecoration puts a fixed gap under each row.
 */
package com.quavoro.question.ui.center.fragment.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemProduceAnswerBinding
import com.quavoro.question.databinding.QaItemProduceQuestionBinding
import com.quavoro.question.model.ProduceModel

/**
 * The user's own questions and answers (创作 tab). A row with an answer shows the question's title
 * over the answer, a question row its description; a tap reports the row to itemClickListener, a
 * long press to itemLongClickListener.
 */
class ProduceListAdapter : PagingDataAdapter<ProduceModel, RecyclerView.ViewHolder>(Differ()) {

    var itemClickListener: ((ProduceModel) -> Unit)? = null
    var itemLongClickListener: ((ProduceModel) -> Unit)? = null

    /**
     * A null item (a placeholder not yet loaded) or a missing answerId becomes -1, so it gets the
     * question layout. For example, answerId 0 gives TYPE_QUESTION and answerId 42 gives
     * TYPE_ANSWER.
     */
    override fun getItemViewType(position: Int): Int =
        if ((getItem(position)?.answerId ?: -1L) > 0) TYPE_ANSWER else TYPE_QUESTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == TYPE_ANSWER) {
            AnswerVH(QaItemProduceAnswerBinding.inflate(inflater, parent, false))
        } else {
            QuestionVH(QaItemProduceQuestionBinding.inflate(inflater, parent, false))
        }
        holder.itemView.onClick {
            // The position is NO_POSITION while the holder is leaving the list or waiting for
            // layout, and the tap is then dropped. A null item from getItem is skipped by the
            // ?.let.
            getItem(holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@onClick)
                ?.let { itemClickListener?.invoke(it) }
        }
        holder.itemView.setOnLongClickListener {
            val model = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
            model?.let { itemLongClickListener?.invoke(it) }
            // The long press is consumed only when a model was found; returning false lets the
            // view's default long-press handling run.
            model != null
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder as it was last bound.
        val model = getItem(position) ?: return
        when (holder) {
            is AnswerVH -> holder.binding.apply {
                titleText.text = model.questionTitle
                subtitleText.text = model.answerContent
                actionTag.text = "回答"
                timeText.text = model.createdAt
                countText.text = "${model.agreewithNum} 赞同 · ${model.commentsNum} 评论"
            }
            is QuestionVH -> holder.binding.apply {
                titleText.text = model.questionTitle
                subtitleText.text = model.questionDescription
                actionTag.text = "提问"
                timeText.text = model.createdAt
                countText.text = "${model.answerNum} 回答 · ${model.focusNum} 关注"
            }
        }
    }

    class AnswerVH(val binding: QaItemProduceAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    class QuestionVH(val binding: QaItemProduceQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    class Differ : DiffUtil.ItemCallback<ProduceModel>() {
        /**
         * A question and its answer share questionId, so answerId must also match. For example,
         * (7, 0) and (7, 12) are two different rows.
         */
        override fun areItemsTheSame(oldItem: ProduceModel, newItem: ProduceModel): Boolean =
            oldItem.questionId == newItem.questionId && oldItem.answerId == newItem.answerId

        /**
         * Any field change between pages, such as a new comment count, rebinds the row through
         * ProduceModel's equals.
         */
        override fun areContentsTheSame(oldItem: ProduceModel, newItem: ProduceModel): Boolean = oldItem == newItem
    }

    /** A 6dp gap below every row. */
    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom offset is set; left, top and right stay 0. dpToPx converts 6dp with
            // the parent's display density.
            outRect.bottom = parent.dpToPx(6)
        }
    }

    companion object {
        private const val TYPE_QUESTION = 0
        private const val TYPE_ANSWER = 1
    }
}
