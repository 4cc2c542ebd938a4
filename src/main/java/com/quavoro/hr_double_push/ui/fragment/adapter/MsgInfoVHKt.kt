/*
 * Builds the styled, one-line notice texts for the meeting message list. Each function appends a
 * name segment and a fixed message segment to a SpannableStringBuilder. Before each append it
 * records the builder's length, so every span covers exactly the text just added. Each then
 * returns an immutable SpannedString copy. The colors are ARGB Long literals narrowed to Int.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.hr_double_push.ui.fragment.MeetingMsgClickListener
import com.quavoro.ktutils.span.SpaceSpan
import app.common.log.MiscHelpers

internal fun buildCompanyMsg(
    info: CompanyWithHrInfo
): SpannedString {
    val messageBuilder = SpannableStringBuilder()
    // The literal is a Long; toInt keeps its low 32 bits, which is the full-alpha ARGB color.
    val hrStyle = ForegroundColorSpan(0xFFFFCB66.toInt())
    val nameStart = messageBuilder.length
    messageBuilder.append(info.companyName)
    messageBuilder.append(" ")
    messageBuilder.append(info.hrName)
    messageBuilder.append(" ")
    // The span runs from nameStart to the current end, covering company name, space, hr name and
    // trailing space. With SPAN_INCLUSIVE_EXCLUSIVE, text appended later at the end stays outside
    // this color.
    messageBuilder.setSpan(hrStyle, nameStart, messageBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)

    val msgTextStyle = ForegroundColorSpan(0xFFC4C7CC.toInt())
    val start = messageBuilder.length
    messageBuilder.append("在星球创建新展位啦！")
    messageBuilder.setSpan(msgTextStyle, start, messageBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
    // The builder's text and spans are copied into an immutable result.
    return SpannedString(messageBuilder)
}

internal fun buildFollowMsg(info: FollowCompanyInfo): SpannedString {
    val messageBuilder = SpannableStringBuilder()
    val senderNameStyle = ForegroundColorSpan(Color.WHITE)
    val nameStart = messageBuilder.length
    messageBuilder.append(info.followerName)
    messageBuilder.append(" ")
    messageBuilder.setSpan(
        senderNameStyle,
        nameStart,
        messageBuilder.length,
        SPAN_INCLUSIVE_EXCLUSIVE
    )
    // The message text is colored inside its own SpannableString before appending; append carries
    // its spans along.
    messageBuilder.append(
        SpannableString("关注了本公司，成为尊贵的星球原住民").apply {
            val msgMessageTextStyle = ForegroundColorSpan(0xFFC4C7CC.toInt())
            setSpan(msgMessageTextStyle, 0, length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
    )
    messageBuilder.append(
        SpannableString(" ").apply {
            // The argument is 4 dp converted to pixels and rounded half up. At density 2.75: 4 ×
            // 2.75 + 0.5 = 11.5, which truncates to 11.
            setSpan(
                SpaceSpan((4 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()),
                0,
                length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    )
    return SpannedString(messageBuilder)
}

internal fun buildInviteMsg(info: InviteDeliverInfo): SpannedString {
    val messageBuilder = SpannableStringBuilder()
    // The hr name goes into the span object, while the builder itself receives only a single
    // space.
    val nameSpan = MeetingMsgAdapter.MsgTextSpan.create("${info.hrName} ", true)
    val start = messageBuilder.length
    messageBuilder.append(" ")
    // This span covers just that one-character space, from 0 to 1.
    messageBuilder.setSpan(
        nameSpan,
        start,
        messageBuilder.length,
        SPAN_INCLUSIVE_EXCLUSIVE
    )

    val msgMessageTextStyle = ForegroundColorSpan(0xFFC4C7CC.toInt())
    val start1 = messageBuilder.length
    // The message starts right after the spaced name segment and gets its own grey span.
    messageBuilder.append("正在向星球小伙伴发起邀约投递~快快主动出击！")
    messageBuilder.setSpan(msgMessageTextStyle, start1, messageBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(messageBuilder)
}

internal fun buildResumeViewMsg(info: ResumeViewInfo, listener: MeetingMsgClickListener): SpannedString {
    val messageBuilder = SpannableStringBuilder()
    val senderNameStyle = ForegroundColorSpan(0xFFFFCB66.toInt())
    // styleStart and name read the same length, so the click span and the color span cover the
    // same range.
    val styleStart = messageBuilder.length
    val span = MeetingMsgAdapter.MsgCellSpan(MeetingMsgAdapter.ClickObject.Company, listener)
    val name = messageBuilder.length
    messageBuilder.append(info.hrName)
    messageBuilder.append(" ")
    // The click span covers the hr name plus its trailing space.
    messageBuilder.setSpan(span, name, messageBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
    // The color span is set over that same range.
    messageBuilder.setSpan(senderNameStyle, styleStart, messageBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)

    val msgMessageTextStyle = ForegroundColorSpan(0xFFC4C7CC.toInt())
    val start = messageBuilder.length
    // Only the part appended after start receives the grey message color.
    messageBuilder.append("查看了简历")
    messageBuilder.setSpan(msgMessageTextStyle, start, messageBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(messageBuilder)
}
