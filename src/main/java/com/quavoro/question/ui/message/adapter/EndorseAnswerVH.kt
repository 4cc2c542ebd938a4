/*
 * Binds one message row whose bottom link depends on stype: 17 shows the question title behind a
 * question icon, while 18 and 19 show answer text behind an answer icon. The public constructor
 * inflates the binding against the parent without attaching it, as RecyclerView expects. bind then
 * fills the unread divider, avatar, nickname, time, title and role tag from the MessageModel.
 * Avatar and nickname share one handler that opens the sender's user center.
 */
package com.quavoro.question.ui.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemMsgEndorseAnswerBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.utils.Utils
import com.xiaojinzi.component.impl.Router

class EndorseAnswerVH private constructor(val binding: QaItemMsgEndorseAnswerBinding) : BaseVH(binding.root as ViewGroup) {

    constructor(parent: ViewGroup) : this(
        QaItemMsgEndorseAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bind(model: MessageModel) {
        binding.apply {
            // The divider shows only for unread messages, and both states are set so a recycled
            // holder keeps nothing from its previous row.
            dividerView.visibility = if (!model.isRead) View.VISIBLE else View.GONE
            // 头像和昵称共用同一个点击事件
            val openUserCenter: (View) -> Unit = {
                UserCenterActivity.start(0, model.sender?.userUuid, binding.root.context)
            }
            with(avatarImage) {
                // Uses the declared layout size rather than the measured one, so it is known
                // before layout; without layout params both sides are 0.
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
            timeText.text = model.time
            contentText.text = model.systemTitle

            // 最多显示一个身份标签
            val roleState = model.headInfo?.role
            val firstTag = binding.firstTag
            val firstTagText = binding.secondTag
            // Role 1 shows secondTag, role 2 shows firstTag, and any other value, null included,
            // hides both; every branch sets both views so a recycled row keeps no stale tag.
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

            with(binding.nameTag){
                val answerTag = model.answerContent

                // 17 and 18 open the question detail by questionId, while 19 routes by answerId
                // instead.
                when (model.stype) {
                    17 -> {
                        text = buildImageSpannedText(
                            R.drawable.ic_message_question,
                            Utils.collapseWhitespace(model.questionTitle)
                        )
                        onClick { QuestionDetailActivity.start(context, model.questionId) }
                    }
                    18 -> {
                        //回答标签
                        text = buildImageSpannedText(R.drawable.ic_message_answer,
                            Utils.collapseWhitespace(answerTag)
                        )
                        onClick { QuestionDetailActivity.start(context, model.questionId) }
                    }
                    19 -> {
                        text = buildImageSpannedText(R.drawable.ic_message_answer,
                            Utils.collapseWhitespace(answerTag)
                        )
                        // 19 opens the answer, whose page holds its comment list.
                        onClick {
                            // The answer id goes to the router as a Long under the key "id".
                            Router.with(context).host("qa").path("answer").putLong("id", model.answerId).forward()
                        }
                    }
                }
            }
        }
    }
}
