/*
 * Renders the reply-style message row, view type 5, which the adapter uses for stype 12, 15, 16
 * and 22. bind fills the sender header, avatar, name and time, with taps opening the sender's user
 * page. It shows extra action labels by the sender's role. A branch on stype then chooses which
 * content views are visible, what text they hold and which ReplyLinkClickListener index the tag
 * text gets. Holders are reused across rows, so every view state set in one branch must be set
 * again by the others.
 */
package com.quavoro.question.ui.message.adapter

import android.view.View
import com.quavoro.question.ui.center.UserCenterActivity
import message.action.ReplyLinkClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemMessageReplyBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.utils.Utils

class ReplyVH(group: ViewGroup) :
    BaseVH(
        LayoutInflater.from(group.context)
            .inflate(com.quavoro.question.R.layout.qa_item_message_reply, group, false) as ViewGroup
    ) {
    val binding = QaItemMessageReplyBinding.bind(itemView)

    override fun bind(model: MessageModel) {
        binding.dividerView.isVisible = !model.isRead
        val user = model.headInfo
        val avatarImage = binding.avatarImage
        // The avatar's declared layout size is passed to buildOssUrl so the requested image
        // matches the view. Each dimension is 0 when the view has no layout params.
        val width = avatarImage.layoutParams?.width ?: 0
        val height = avatarImage.layoutParams?.height ?: 0
        avatarImage.load(buildOssUrl(width, height, user?.headUrl))
        // timeText receives the ellipsized nickname and countText the message time.
        binding.timeText.text = Utils.ellipsize(user?.nickName)
        binding.countText.text = model.time

        // A new listener is built on each bind so it captures this row's model. If headInfo is
        // null the tap does nothing.
        val listener = { _: View ->
            val info = model.headInfo
            if (info != null) {
                UserCenterActivity.start(0, info.userUuid, binding.root.context)
            }
        }

        binding.avatarImage.onClick(listener)
        binding.timeText.onClick(listener)
        val role = user?.role
        // Role 1 shows only thirdActionText and role 2 only secondActionText. Any other role, or a
        // missing user, hides both.
        when (role) {
            1 -> {
                binding.secondActionText.isVisible = false
                binding.thirdActionText.isVisible = true
            }

            2 -> {
                binding.secondActionText.isVisible = true
                binding.thirdActionText.isVisible = false
            }

            else -> {
                binding.secondActionText.isVisible = false
                binding.thirdActionText.isVisible = false
            }
        }

        val secondReviewView = binding.secondReviewView
        val firstReviewView = binding.firstReviewView
        val contentLayout = binding.contentLayout

        val firstTagText = binding.firstTagText
        val repliedContent = model.answerContent
        // Restored on every bind because the stype 12 branch clears it. Without this, a holder
        // last used for 12 would ignore taps on secondReviewView when it shows 15, 16 or 22.
        secondReviewView.isClickable = true
        // There is no else branch, so an stype outside these four would keep the previous row's
        // texts and visibility.
        when (model.stype) {
            12 -> {
                contentLayout.isVisible = true
                binding.actionText.isVisible = false
                firstReviewView.isVisible = true
                secondReviewView.text = model.systemTitle
                firstTagText.text =
                    buildImageSpannedText(
                        R.drawable.qa_ic_q_readd,
                        Utils.collapseWhitespace(model.questionTitle)
                    )
                firstReviewView.text = repliedContent
                //是否已点赞
                val praise = model.isPraise
                // isSelected on contentLayout drives its selected look. The label and the icon
                // switch together with it.
                if (praise) {
                    binding.iconImage.isVisible = false
                    contentLayout.isSelected = true
                    binding.titleText.text = "已赞同"
                } else {
                    binding.iconImage.isVisible = true
                    contentLayout.isSelected = false
                    binding.titleText.text = "赞同"
                }


                // Index 0 is the question tag and 1 the answer text. The other branches use 2, 3
                // and 4 on the tag only.
                firstTagText.onClick(ReplyLinkClickListener(binding, model, 0))
                firstReviewView.onClick(ReplyLinkClickListener(binding, model, 1))
                // The adapter set this view's listener once per holder; stype 12 only turns the
                // view off, so the listener is still there when the holder shows 15, 16 or 22.
                secondReviewView.isClickable = false
            }

            15 -> {
                contentLayout.isVisible = false
                binding.actionText.isVisible = true
                firstReviewView.isVisible = false
                // Stype 15 and 22 show commentsContent here, while 16 shows replyContent.
                secondReviewView.text = model.commentsContent
                firstTagText.text = buildImageSpannedText(
                    R.drawable.qa_ic_a,
                    Utils.collapseWhitespace(repliedContent)
                )
                firstTagText.onClick(
                    ReplyLinkClickListener(binding, model, 2)
                )

            }

            16 -> {
                contentLayout.isVisible = false
                binding.actionText.isVisible = true
                firstReviewView.isVisible = false
                secondReviewView.text = model.replyContent
                firstTagText.text = buildImageSpannedText(
                    R.drawable.qa_ic_a,
                    Utils.collapseWhitespace(repliedContent)
                )

                firstTagText.onClick(
                    ReplyLinkClickListener(binding, model, 3)
                )

            }

            22 -> {
                contentLayout.isVisible = false
                binding.actionText.isVisible = true
                firstReviewView.isVisible = false
                secondReviewView.text = model.commentsContent
                firstTagText.text =
                    buildImageSpannedText(
                        R.drawable.qa_ic_a,
                        Utils.collapseWhitespace(repliedContent)
                    )
                firstTagText.onClick(
                    ReplyLinkClickListener(binding, model, 4)
                )

            }
        }

    }

    companion object {
        private const val defaultIndex = 0
    }
}
