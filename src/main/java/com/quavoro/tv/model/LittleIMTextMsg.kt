/*
 * Holds one chat text message decoded from JSON and builds its styled display line, chosen by
 * role. Role 1 gets the nickname passed through truncateUserName and a full-width colon in an
 * accent colour before the white message. Role 100 gets a system prefix in another accent colour
 * before the white message. Every other role goes through buildChatLine, which lays out an icon, a
 * coloured nickname, a fixed gap and the white message. buildSpannedText stores the result in the
 * inherited styledText.
 */
package com.quavoro.tv.model

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.tv.R
import com.quavoro.tv.utils.truncateUserName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.common.log.MiscHelpers

@JsonClass(generateAdapter = true)
data class LittleIMTextMsg(
    @Json(name = "act_id")
    val actId: Long = 0,
    @Json(name = "msg")
    val msg: String = "",
    @Json(name = "nick_name")
    val nickName: String = "",
    @Json(name = "role")
    val role: Int = 0,
    @Json(name = "user_label")
    val userLabel: String = "",
    @Json(name = "user_uuid")
    val userUuid: String = "",
) : LittleIMMsg() {

    fun buildSpannedText() {
        // Only role 1 takes this branch; the default role 0 falls through to the chat-line layout.
        val isCustomer = role == 1
        val out =
            if (isCustomer) {
                val builder = SpannableStringBuilder()
                val customerNameSpan = ForegroundColorSpan(0xFFCBCCCE.toInt())
                var start = builder.length
                builder.append(truncateUserName(nickName))
                builder.append("：")
                builder.setSpan(
                    customerNameSpan,
                    start,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val msgSpan = ForegroundColorSpan(Color.WHITE)
                start = builder.length
                builder.append(SpannableString(msg))
                builder.setSpan(msgSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                SpannedString(builder)
            } else if (role == 100) {
                // [系统提示] prefix followed by the message
                val builder = SpannableStringBuilder()
                val sysspan = ForegroundColorSpan(0xFF6DEDFC.toInt())
                var start = builder.length
                builder.append("[系统提示] ")
                builder.setSpan(sysspan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val msgspan = ForegroundColorSpan(Color.WHITE)
                start = builder.length
                builder.append(msg)
                builder.setSpan(msgspan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                SpannedString(builder)
            } else if (role == 20) {
                // Role 20 and any other value not matched above produce the same line through
                // buildChatLine.
                buildChatLine(this)
            } else {
                buildChatLine(this)
            }
        styledText = out
    }

    companion object {

        /**
         * Builds the line from placeholder words whose only job is to give a span a text range:
         * "line" carries the image span and "space" carries the gap span.
         */
        fun buildChatLine(msg: LittleIMTextMsg): SpannedString {
            // rgba(255,255,255,1)
            val spanImg = CenterAlignImageSpan(KtUtilCode.getApplication(), R.drawable.ic_line)

            val builder = SpannableStringBuilder()

            var start = builder.length
            builder.append("line")
            builder.setSpan(spanImg, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val textColSpan = ForegroundColorSpan(0xFFFFCB66.toInt())
            start = builder.length
            // The nickname gets a leading space and a trailing ASCII colon, unlike the full-width
            // colon in the role 1 layout.
            builder.append(" ${msg.nickName}:")
            builder.setSpan(textColSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val spaceSpan =
                SpaceSpan(((5 * MiscHelpers.getDisplayMetrics2().density) + 0.5f).toInt())
            start = builder.length
            builder.append("space")
            builder.setSpan(spaceSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val colSpan2 = ForegroundColorSpan(Color.WHITE)
            start = builder.length
            builder.append(msg.msg)
            builder.setSpan(colSpan2, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return SpannedString(builder)
        }
    }
}
