/*
 * Renders the system-notice row, view type 2, which the adapter uses for stype 4 to 11, 13 and 14.
 * bind sets the title from systemMessage and shows the unread dot. It fills the content line with
 * an icon-prefixed text and a click target, both chosen by stype. For 13 and 14 the title is
 * rebuilt as styled text whose bracketed topic becomes a tappable link to the question.
 */
package com.quavoro.question.ui.message.adapter

import message.action.SystemMessageAnswerClick
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemMessageSystemBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity

class SystemMessage2VH(group: ViewGroup) :
    BaseVH(
        LayoutInflater.from(group.context)
            .inflate(com.quavoro.question.R.layout.qa_item_message_system, group, false) as ViewGroup
    ) {
    val binding = QaItemMessageSystemBinding.bind(itemView)

    override fun bind(model: MessageModel) {
        binding.titleText.text = model.systemMessage
        binding.iconView.isVisible = !model.isRead
        val type = model.stype
        val textView = binding.contentText
        val answer = model.answerContent
        // There is no else branch, so an unlisted stype leaves the content text and its click
        // handler from the holder's previous row.
        when (type) {
            // Stype 4 and 5 open the question directly. The others pass the model to
            // SystemMessageAnswerClick with index 0 to 3 marking the branch.
            4, 5 -> {
                textView.text = buildImageSpannedText(R.drawable.qa_ic_q_readd, model.questionTitle)
                textView.onClick {
                    QuestionDetailActivity.start(
                        this@SystemMessage2VH.binding.root.context,
                        model.questionId,
                    )
                }
            }

            in 6..7 -> {
                textView.text =
                    buildImageSpannedText(R.drawable.qa_ic_a, answer)

                textView.onClick(
                    SystemMessageAnswerClick(
                        model,
                        0
                    )
                )
            }

            8, 9 -> {
                textView.text =
                    buildImageSpannedText(R.drawable.ic_reply1, model.commentsContent)

                textView.onClick(
                    SystemMessageAnswerClick(
                        model,
                        1
                    )
                )
            }

            10, 11 -> {
                textView.text =
                    buildImageSpannedText(R.drawable.ic_reply1, model.replyContent)
                textView.onClick(
                    SystemMessageAnswerClick(
                        model,
                        2
                    )
                )
            }

            13, 14 -> {
                textView.onClick(
                    SystemMessageAnswerClick(
                        model,
                        3
                    )
                )
                textView.text =
                    buildImageSpannedText(R.drawable.qa_ic_a, answer)

                // Highlight the bracketed topic in the title and make it open the question
                val title = model.systemMessage
                // First "[" and last "]" are used, so "A [B] C [D] E" gives front "A ", topic "B C
                // D" once the inner brackets are stripped, and behind " E".
                var startIndex = title.indexOf("[")
                var endIndex = title.lastIndexOf("]")
                // If no valid bracket pair is found, the title keeps the plain systemMessage set
                // at the top of bind.
                if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
                    var front = title.substring(0, startIndex)
                    var topic = title.substring(startIndex, endIndex + 1)
                    topic = topic.replace("[", "").replace("]", "")
                    // Long topics are cut to 9 characters plus "...". For example, "[How to cook
                    // rice]" shows as "How to co...".
                    topic = if (topic.length > 9) topic.substring(0, 9) + "..." else topic

                    val behind = title.substring(endIndex + 1)

                    binding.titleText.apply {
                        // A ClickableSpan only receives taps when the TextView uses
                        // LinkMovementMethod. Once set, it stays on this holder for later binds.
                        movementMethod = LinkMovementMethod.getInstance()
                        val spannableString = SpannableStringBuilder().apply {
                            // The text before the topic, plus the opening quote mark, is drawn
                            // grey. The topic is a blue link, and the closing quote plus the rest
                            // are grey again.
                            val frontStart = length
                            append(front)
                            append("“")
                            setSpan(
                                ForegroundColorSpan(0xFF424242.toInt()),
                                frontStart,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            val topicStart = length
                            append(topic)
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        QuestionDetailActivity.start(widget.context, model.questionId)
                                    }

                                    // Overrides the default link paint, setting blue with no
                                    // underline.
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color = 0xFF2684FF.toInt()
                                        ds.isUnderlineText = false
                                    }
                                },
                                topicStart,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            val behindStart = length
                            append("”")
                            append(behind)
                            setSpan(
                                ForegroundColorSpan(0xFF424242.toInt()),
                                behindStart,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Copies the builder into an immutable Spanned for the TextView.
                        text = SpannedString(spannableString)
                    }
                }
            }
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
