/*
 * Builds the styled text of a reply line in one shared SpannableStringBuilder. appendUserName adds
 * a separator when needed and then the clickable author name. appendReply adds a grey label, a
 * spacing span, a clickable shortened target nickname and an optional role icon. Both clickable
 * spans call onUserNameClick with a kind (2 for the author, 1 for the target), firstReplyModel and
 * a uuid. firstReplyModel is lateinit, so it must be assigned before either append, or access
 * throws.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.quavoro.ktutils.application
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.message.ui.chat.ChatLazyProvider
import com.quavoro.question.model.AtModel
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.utils.Utils
import app.common.log.MiscHelpers

class ReviewContentBuilder(val onUserNameClick: (Int, ReplyCommon, String) -> Unit) {
    lateinit var firstReplyModel: ReplyCommon

    val lazyBuilder = lazy(ChatLazyProvider(10))

    /**
     * The builder is created on first use and then reused, and the cast assumes the lazy value is
     * a SpannableStringBuilder.
     */
    fun getBuilder(): SpannableStringBuilder = lazyBuilder.value as SpannableStringBuilder

    fun appendUserName(content: String) {
        val b = getBuilder()
        // The separator goes only between segments, so the first name in the builder has no
        // leading mark.
        if (b.length > 0) {
            b.append("\uff1a", ForegroundColorSpan(-9868951), 17)
        }
        val span = UserNameClickSpan(2, firstReplyModel, "", onUserNameClick)
        val len = b.length
        b.append(Utils.collapseWhitespace(content))
        // The span covers only the appended name. For example, with "ab" already in the builder,
        // the separator makes the length 3, and "Tom" is spanned from 3 to 6.
        b.setSpan(span, len, b.length, 17)
    }

    fun appendReply(replyModel: AtModel?) {
        replyModel ?: return
        val b = getBuilder()
        val span1 = ForegroundColorSpan(-9868951)
        val len1 = b.length
        b.append("回复")
        // This is 4 density units rounded to pixels: a density of 2.75 gives 11.5, which becomes
        // 11 px.
        val span2 = SpaceSpan((MiscHelpers.getDisplayMetrics2().density*4+0.5f).toInt())
        val len2 = b.length
        b.append(" ")
        b.setSpan(span2, len2, b.length, 17)
        // The grey span covers both the label and the spacing character.
        b.setSpan(span1, len1, b.length, 17)
        val span3 = ForegroundColorSpan(-11428609)
        val len3 = b.length
        val span4 = UserNameClickSpan(1, firstReplyModel, replyModel.userUuid, onUserNameClick)
        // len3 and len4 are equal, so the colour and click spans cover exactly the same nickname
        // range.
        val len4 = b.length
        b.append(truncate(9, replyModel.nickName))
        b.setSpan(span4, len4, b.length, 17)
        b.setSpan(span3, len3, b.length, 17)
        // The role icon is appended after the nickname's spans end, so tapping the icon does not
        // open the user.
        appendIconSpan(b, replyModel.role)
    }

    class UserNameClickSpan(
        val kind: Int,
        val model: ReplyCommon,
        val userUuid: String,
        val onUserNameClick: (Int, ReplyCommon, String) -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onUserNameClick(kind, model, userUuid)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the underline is removed; the colour comes from the ForegroundColorSpan laid
            // over the same range.
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * Role types 1 and 2 each add two characters: a spacing space and a space drawn as a
         * centred image. The two types differ only in the drawable, and any other type adds
         * nothing.
         */
        fun appendIconSpan(b: SpannableStringBuilder, type: Int) = when (type) {
            1 -> {
                val span1 = SpaceSpan((MiscHelpers.getDisplayMetrics2().density*4+0.5f).toInt())
                val len1 = b.length
                b.append(" ")
                b.setSpan(span1, len1, b.length, 17)
                val span2 = CenterAlignImageSpan(application, 2131232066)
                val len2 = b.length
                b.append(" ")
                b.setSpan(span2, len2, b.length, 17)
                Unit
            }
            2 -> {
                val span1 = SpaceSpan((MiscHelpers.getDisplayMetrics2().density*4+0.5f).toInt())
                val len1 = b.length
                b.append(" ")
                b.setSpan(span1, len1, b.length, 17)
                val span2 = CenterAlignImageSpan(application, 2131232028)
                val len2 = b.length
                b.append(" ")
                b.setSpan(span2, len2, b.length, 17)
                Unit
            }
            else -> {}
        }
    }
}
