package com.quavoro.tv.ui.sxhbase.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.model.HallMeetingDetail
import app.common.log.MiscHelpers

/**
 * Builds a [SpannedString] from the given [CompanyWithHrInfo] and returns it.
 *
 * @return a [SpannedString] representing the given [CompanyWithHrInfo]
 */
fun buildCompanyCreatedSpan(info: CompanyWithHrInfo): SpannedString {
    // company name and hr name
    val builder = SpannableStringBuilder()
    // The color literal is a Long, and toInt keeps its 32-bit ARGB pattern.
    val providerNameSpan = ForegroundColorSpan(0xFFFFCB66.toInt())
    var spanStart = builder.length
    builder.append(info.companyName)
    builder.append(" ")
    builder.append(info.hrName)
    builder.append(" ")
    // With INCLUSIVE_EXCLUSIVE, text later inserted at the start takes this color but text added
    // at the end does not. The trailing space falls inside the span.
    builder.setSpan(providerNameSpan, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // message
    val span = ForegroundColorSpan(0xFFC4C7CC.toInt())
    spanStart = builder.length
    builder.append("在星球创建新展位啦！")
    builder.setSpan(span, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // SpannedString copies the text and spans, so later changes to the builder do not reach the
    // result.
    return SpannedString(builder)
}


/**
 * Builds a [SpannedString] from the given [FollowCompanyInfo] and returns it.
 *
 * A "follow too" button is appended unless the follower is the current user, the company is
 * already followed or [isHRReplayed] is set.
 *
 * @return a [SpannedString] representing the given [FollowCompanyInfo]
 */
fun buildFollowCompanySpan(
    info: FollowCompanyInfo,
    isHRReplayed: Boolean,
    company: HallMeetingDetail.Company?,
    launchUserProfile: (MeetingMsgAdapter.ClickObject) -> Unit
): SpannedString {
    val builder = SpannableStringBuilder()
    // follower
    val followerSpan = ForegroundColorSpan(0xFFFFFFFF.toInt())
    var spanStart = builder.length
    builder.append(info.followerName)
    builder.append(" ")
    builder.setSpan(followerSpan, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // message
    val messageSpan = ForegroundColorSpan(0xFFC4C7CC.toInt())
    spanStart = builder.length
    builder.append("关注了本公司，成为尊贵的星球原住民")
    builder.setSpan(messageSpan, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // 4dp gap
    val span = SpaceSpan((4 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt())
    // The gap width rounds to the nearest pixel: at density 2.75, 4 * 2.75 + 0.5 = 11.5, which
    // gives 11 px.
    spanStart = builder.length
    builder.append(" ")
    builder.setSpan(span, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // A null company counts as not followed.
    val isFollowed: Boolean =
        company?.isFollow == 1
    // With no service or no user info the right side is null, so isMySelf then holds only if
    // followerUid is also null.
    val isMySelf = info.followerUid == StudentUserManagerService.getService()?.getUserInfo()?.uuid
    // follow button
    if (!isMySelf && !isFollowed && !isHRReplayed) {
        val followSpan = MeetingMsgAdapter.MsgTextSpan("我也关注", 0xFF1F1F1F.toInt(), intArrayOf(-1))
        val followSpanStart = builder.length
        val cellSpan = MeetingMsgAdapter.MsgCellSpan(
            MeetingMsgAdapter.ClickObject.Follow(info),
            launchUserProfile
        )
        // followSpanStart and spanStart are equal, so both spans cover the same single placeholder
        // space.
        spanStart = builder.length
        builder.append(" ")
        builder.setSpan(cellSpan, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(followSpan, followSpanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return SpannedString(builder)
}


/**
 * Builds a [SpannedString] from the given [InviteDeliverInfo] and returns it.
 *
 * @return a [SpannedString] representing the given [InviteDeliverInfo]
 */
fun buildInviteDeliverSpan(info: InviteDeliverInfo): SpannedString {
    val builder = SpannableStringBuilder()
    // hr name
    val span1 = MeetingMsgAdapter.MsgTextSpan.create(info.hrName + " ", true)
    // The HR name is held by the span, not by the text, so the returned text has only a space
    // before the message.
    val spanStart = builder.length
    builder.append(" ")
    builder.setSpan(span1, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // message
    val span2 = ForegroundColorSpan(0xFFC4C7CC.toInt())
    val s = builder.length
    builder.append("正在向星球小伙伴发起邀约投递~快快主动出击！")
    builder.setSpan(span2, s, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(builder)
}


/**
 * Builds a [SpannedString] from the given [ResumeViewInfo] and returns it.
 *
 * @return a [SpannedString] representing the given [ResumeViewInfo]
 */
fun buildResumeViewSpan(
    info: ResumeViewInfo,
    launchUserProfile: (MeetingMsgAdapter.ClickObject) -> Unit
): SpannedString {
    val builder = SpannableStringBuilder()
    // hr name, clickable to open the company
    val span2 = ForegroundColorSpan(0xFFFFCB66.toInt())
    val cNameSpanStart = builder.length
    // ClickObject.Company carries no data from info. The click and the color both cover the name
    // and its trailing space.
    val span1 = MeetingMsgAdapter.MsgCellSpan(
        MeetingMsgAdapter.ClickObject.Company,
        launchUserProfile
    )
    builder.append(info.hrName)
    builder.append(" ")
    builder.setSpan(span1, cNameSpanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(span2, cNameSpanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // message
    val span3 = ForegroundColorSpan(0xFFC4C7CC.toInt())
    val s = builder.length
    builder.append("查看了简历")
    builder.setSpan(span3, s, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(builder)
}
