/*
 * Shows a title row followed by a mixed list of questions and answers, each entry of `items`
 * sitting one row below its index. getItemViewType picks the row kind from position and entry
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills question and
 * answer rows after subtracting one, while the title row gets no binding there. Callers replace
 * `items` and must notify the adapter themselves.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityItemAnswerBinding
import com.quavoro.tv.databinding.TvActivityItemQaBinding
import com.quavoro.tv.model.Qa
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerAction
import com.quavoro.tv.ui.playback.vh.TitleQaVH

class QAsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Questions (Qa) and answers (Qa.AnswerItem), shown after the title row
    var items: List<Any?> = emptyList()
    /**
     * Read only when the title row is clicked, so assigning it after holders exist still takes
     * effect.
     */
    var clickListener: PlaybackVideoPlayerAction? = null

    override fun getItemCount(): Int {
        // One extra row for the title, so items [Q, A, A] give a count of 4.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            titleQaViewType
        } else {
            // Anything that is not an AnswerItem, null included, counts as a question; for [Q, A,
            // A] positions 1 to 3 map to question, answer, answer.
            if (items[position - 1] is Qa.AnswerItem) {
                answerViewType
            } else {
                questionViewType
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            titleQaViewType -> {
                TitleQaVH(parent) {
                    clickListener?.invoke()
                }
            }

            questionViewType -> {
                QuestionViewHolder(parent)
            }

            answerViewType -> {
                AnswerViewHolder(parent)
            }

            else -> {
                object : RecyclerView.ViewHolder(parent) {}
            }


        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val realPosition = position - 1
        when (holder) {
            is QuestionViewHolder -> {
                val info = items[realPosition] as Qa
                with(holder.binding) {
                    // isMine shows the action button and leaves the user name bare; otherwise a
                    // fixed suffix is appended to the name.
                    val deleteButton = info.isMine
                    actionButton.isVisible = deleteButton
                    titleText.text = if (deleteButton) {
                        info.qaUserName
                    } else {
                        "${info.qaUserName}提问"
                    }
                    contentText.text = info.question
                    // Position 1 is the first row after the title, so only that question hides its
                    // indicator.
                    indicatorView.isVisible = position != 1
                }
            }

            is AnswerViewHolder -> {
                val item = items[realPosition] as Qa.AnswerItem
                // The answerer's name goes inside a colored font tag and the answer follows a
                // colon, both put into the markup as they are.
                holder.binding.root.text = HtmlCompat.fromHtml(
                    "<font color='#FFB627'>${item.answerUserName}</font>: ${item.answer}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    class QuestionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.tv_activity_item_qa, parent, false
        )
    ) {
        val binding = TvActivityItemQaBinding.bind(itemView)
    }

    class AnswerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tv_activity_item_answer, parent, false)
        ) {
        val binding = TvActivityItemAnswerBinding.bind(itemView)
    }

    companion object {
        private const val titleQaViewType = 0
        private const val questionViewType = 1
        private const val answerViewType = 2
    }
}
