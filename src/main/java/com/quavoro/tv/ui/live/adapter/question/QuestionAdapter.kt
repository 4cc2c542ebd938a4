/*
 * Shows a paged live Q&A list mixing question rows, answer rows and wait-tip rows in one
 * PagingDataAdapter. getItemViewType picks a view type from the item's class, onCreateViewHolder
 * inflates the matching holder for that number, and onBindViewHolder fills it by checking the
 * holder's class. Question rows get the question text, a divider and the asker's name, with a mine
 * tag. Answer rows get one styled line with the highlighted answerer name and then the answer.
 * Differ matches items by id within the same type, so the paging diff can keep rows in place.
 */
package com.quavoro.tv.ui.live.adapter.question

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.databinding.TvItemLiveQaAnswerBinding
import com.quavoro.tv.databinding.TvItemLiveQaQuestionBinding
import com.quavoro.tv.databinding.TvItemLiveQaWaitTipsBinding
import com.quavoro.tv.model.QAModel
import com.quavoro.tv.model.WaitTipTypeModel

class QuestionAdapter(callback: DiffUtil.ItemCallback<Any>) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(callback) {

    /**
     * The numbers returned here must match the branches in onCreateViewHolder: 0 question, 1
     * answer, 2 wait tip.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is QAModel -> 0
            is QAModel.AnswerItem -> 1
            is WaitTipTypeModel -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging placeholders come back as null and are left unbound.
        val item = getItem(position) ?: return
        if (holder is QuestionVH) {
            item as QAModel
            holder.binding.apply {
                title.text = item.question.trim()
                // Hides the divider on the first row (position 0) and when the holder has no
                // position (-1).
                lineView.isGone = holder.bindingAdapterPosition <= 0
                val isMine = item.isMine
                val username = item.qaUserName
                // Your own questions show the tag and the bare name. Other people's questions hide
                // the tag and add a suffix to the name.
                if (isMine) {
                    mineTag.visibility = View.VISIBLE
                    subtitle.text = username
                } else {
                    mineTag.visibility = View.GONE
                    subtitle.text = "${username}提问"
                }
            }
        } else if (holder is AnswerVH) {
            item as QAModel.AnswerItem
            val tv = holder.binding.rootView
            // The builder starts empty, so from is 0. For a name "Li", the span covers 0..3, which
            // is the name plus the full-width colon.
            val sp = SpannableStringBuilder().apply {
                val highlightSpan = holder.highlightSpan
                val from = length
                append("${item.answerUserName}：")
                // INCLUSIVE_EXCLUSIVE leaves text appended at the span's end unstyled, so the
                // answer body that follows is not highlighted.
                setSpan(highlightSpan, from, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(item.answer.trim())
            }
            // Copies the builder into an immutable SpannedString before giving it to the view.
            tv.text = SpannedString(sp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return QuestionVH(
                TvItemLiveQaQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        if (viewType == 1) {
            return AnswerVH(
                TvItemLiveQaAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        if (viewType == 2) {
            return WaitTipVH(
                TvItemLiveQaWaitTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }
        return object : RecyclerView.ViewHolder(parent) {}
    }

    /**
     * Items of different types, and any wait-tip item, never count as the same item. The diff
     * therefore treats them as a removal plus an insertion.
     */
    class Differ : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is QAModel && newItem is QAModel) {
                return oldItem.id == newItem.id
            }
            if (oldItem is QAModel.AnswerItem && newItem is QAModel.AnswerItem) {
                return oldItem.id == newItem.id
            }
            return false
        }

        /**
         * DiffUtil only asks this after areItemsTheSame returns true. It compares just the fields
         * that onBindViewHolder displays.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is QAModel && newItem is QAModel) {
                if (oldItem.isMine != newItem.isMine || oldItem.qaUserName != newItem.qaUserName || oldItem.question != newItem.question) {
                    return false
                }
                return true
            }
            if (oldItem is QAModel.AnswerItem && newItem is QAModel.AnswerItem) {
                if (oldItem.answer != newItem.answer || oldItem.answerUserName != newItem.answerUserName) {
                    return false
                }
                return true
            }
            return false
        }
    }
}
