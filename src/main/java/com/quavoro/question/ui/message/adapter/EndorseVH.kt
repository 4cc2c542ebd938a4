/*
 * Binds a message row that fills the unread divider, avatar, nickname, time, title and role tag,
 * and links an answer excerpt to its question. Its bottom text depends on stype: 20 shows a
 * comment prefixed by a tappable sender name. 21 shows a reply written as sender, separator,
 * optional receiver, colon, then the reply text. Each tappable name is a ClickableSpan that opens
 * the user center for the person it names, reading the model again at tap time.
 */
package com.quavoro.question.ui.message.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemMsgEndorseBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.utils.NoScrollMovementMethod
import com.quavoro.question.utils.Utils

class EndorseVH private constructor(val binding: QaItemMsgEndorseBinding) : BaseVH(binding.root as ViewGroup) {

    constructor(parent: ViewGroup) : this(
        QaItemMsgEndorseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bind(model: MessageModel) {
        binding.apply {
            dividerView.visibility = if (!model.isRead) View.VISIBLE else View.GONE
            // 头像和昵称共用同一个点击事件
            val openUserCenter: (View) -> Unit = {
                UserCenterActivity.start(0, model.sender?.userUuid, binding.root.context)
            }
            with(avatarImage) {
                // Uses the declared layout size, so it is known before layout; without layout
                // params both sides are 0.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                load(buildOssUrl(width, height, model.headInfo?.headUrl))
                onClick(openUserCenter)
            }

            val nickName = Utils.ellipsize(model.headInfo?.nickName)
            with(nameText) {
                text = nickName
                onClick(openUserCenter)
            }
            titleText.text = model.time
            subtitleText.text = model.systemTitle

            // dateText carries the answer excerpt behind an answer icon and opens the question
            // detail for questionId, while titleText and subtitleText get the time and system
            // title.
            with(dateText) {
                //回答标签
                val answer = Utils.collapseWhitespace(model.answerContent)
                text = buildImageSpannedText(R.drawable.ic_message_answer, answer)
                onClick { QuestionDetailActivity.start(binding.root.context, model.questionId) }
            }

            // 最多显示一个身份标签
            val roleState = model.headInfo?.role
            val firstTag = binding.firstTag
            val firstTagText = binding.secondTag
            // Both views are set in every branch: role 1 shows secondTag, role 2 shows firstTag,
            // and any other value, null included, hides both.
            if (roleState == 1) {
                firstTagText.visibility = View.VISIBLE
                firstTag.visibility = View.GONE
            } else if (roleState == 2) {
                firstTagText.visibility = View.GONE
                firstTag.visibility = View.VISIBLE
            } else {
                firstTagText.visibility = View.GONE
                firstTag.visibility = View.GONE
            }

            val sender = model.sender
            with(nameTag){
                when (model.stype) {
                    20 -> {
                        // A TextView passes taps to ClickableSpans only through its movement
                        // method, so one is installed before the spans are added.
                        movementMethod = NoScrollMovementMethod
                        val spannable = SpannableStringBuilder()
                        // With no sender or an empty nickname, the name and its full-width colon
                        // are skipped and the row shows only the comment. For sender "Ann", if
                        // ellipsize leaves the name unchanged, the span covers "Ann：", indices 0
                        // to 4 exclusive.
                        if (sender?.nickName.isNullOrEmpty().not()) {
                            val nicknameSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    model.sender?.let {
                                        UserCenterActivity.start(0, it.userUuid, binding.root.context)
                                    }
                                }
                                // Not calling super drops ClickableSpan's default link colour and
                                // underline. 0xFF519CFF is a Long literal above Int range, and
                                // toInt keeps its 32 bits as an opaque ARGB colour.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = 0xFF519CFF.toInt()
                                    ds.isUnderlineText = false
                                }
                            }
                            // The start is taken before appending so that the span covers exactly
                            // the appended text.
                            val nickNameStartPosition = spannable.length
                            spannable.append(Utils.ellipsize(sender?.nickName))
                            spannable.append("：")
                            spannable.setSpan(
                                nicknameSpan, nickNameStartPosition, spannable.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        spannable.append(Utils.collapseWhitespace(model.commentsContent))
                        // SpannedString copies the builder's text and spans into an immutable
                        // value before it is set.
                        text = SpannedString(spannable)
                    }
                    21 -> {
                        movementMethod = NoScrollMovementMethod
                        val spannable = SpannableStringBuilder()
                        // The sender span is added with no nickname check, while the receiver part
                        // below is skipped when its nickname is null or empty.
                        val senderSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                model.sender?.let {
                                    UserCenterActivity.start(0, it.userUuid, binding.root.context)
                                }
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = 0xFF519CFF.toInt()
                                ds.isUnderlineText = false
                            }
                        }
                        val senderStartPosition = spannable.length
                        spannable.append(Utils.ellipsize(sender?.nickName))
                        spannable.setSpan(
                            senderSpan, senderStartPosition, spannable.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannable.append(" 回复 ")

                        val receiver = model.receiver
                        if (receiver?.nickName.isNullOrEmpty().not()) {
                            val receiverSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    model.receiver?.let {
                                        UserCenterActivity.start(0, it.userUuid, binding.root.context)
                                    }
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = 0xFF519CFF.toInt()
                                    ds.isUnderlineText = false
                                }
                            }
                            // With sender "Ann", receiver "Bo" and reply "hi", and names unchanged
                            // by ellipsize, the text is "Ann 回复 Bo：hi", with spans on indices 0–3
                            // and 7–9.
                            val receiverStartPosition = spannable.length
                            spannable.append(Utils.ellipsize(receiver?.nickName))
                            spannable.setSpan(
                                receiverSpan, receiverStartPosition, spannable.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        // The colon and the reply follow whether or not a receiver was shown.
                        spannable.append("：")
                        spannable.append(Utils.collapseWhitespace(model.replyContent))
                        text = SpannedString(spannable)
                    }
                }
            }
        }
    }
}
