package com.quavoro.tv.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.tv.utils.applyEmojiSpans
import com.quavoro.tv.utils.truncateUserName
import com.quavoro.tv.utils.span.LiveAdminLabelSpan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * IM text message (JSON fields: msg, nick_name, role, user_label, act_id).
 *
 * The display text ([text]) is pre-rendered by [updateDisplayText].
 */
@JsonClass(generateAdapter = true)
data class IMTextMessage(
    @Json(name = "msg") val msg: String,
    @Json(name = "nick_name") val nickName: String,
    @Json(name = "role") val role: Int = 1,
    @Json(name = "user_label") val userLabel: String = "",
    @Json(name = "act_id") val actId: Long,
) : ListIMMessage() {

    /** Builds the display text: role 1 gets the plain style, every other role the labelled style. */
    fun updateDisplayText() {
        // Only role 1 gets the plain grey style; 20 and every other value go through
        // buildStyledMessage.
        super.text = if (role == 1) {
            val builder = SpannableStringBuilder()

            // Username (grey + colon)
            val userColorSpan = ForegroundColorSpan(0xFFA0A0A2.toInt())
            val userStart = builder.length
            // Only this path truncates the nickname; the labelled style prints it in full.
            builder.append(truncateUserName(nickName))
            // Full-width colon, covered by the grey span.
            builder.append("：")
            builder.setSpan(userColorSpan, userStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Message body: light text + emoji
            val msgColorSpan = ForegroundColorSpan(0xFFE2E2E4.toInt())
            val msgStart = builder.length
            val emojiSpannable = SpannableString(msg)
            // Emoji spans are set on the message alone, so their offsets start at 0; append
            // carries them over, shifted by msgStart.
            applyEmojiSpans(emojiSpannable)
            builder.append(emojiSpannable)
            builder.setSpan(msgColorSpan, msgStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            SpannedString(builder)
        } else if (role == 20) {
            buildStyledMessage(this)
        } else {
            // Fallback for other roles
            buildStyledMessage(this)
        }
    }

    companion object {
        /**
         * Labelled message style.
         * `[UserLabel]` + `NickName：` (color) + `MsgContent` (light).
         */
        fun buildStyledMessage(msg: IMTextMessage): SpannedString {
            val nickName = msg.nickName
            // Kotlin % keeps the dividend's sign, so 5 is added and the remainder taken again to
            // keep negative hash codes in 0 to 4. For example, "ab".hashCode() is 3105, and
            // 3105 % 5 = 0, which lands in else.
            val nameColor = when ((nickName.hashCode() % 5 + 5) % 5) {
                1 -> 0xFFDB4156.toInt()
                2 -> 0xFFE1872D.toInt()
                3 -> 0xFF23A5D3.toInt()
                4 -> 0xFF7941C7.toInt()
                else -> 0xFF3C79DB.toInt()
            }

            val builder = SpannableStringBuilder()

            // 1. User label span
            val labelSpan = LiveAdminLabelSpan(nameColor)
            val labelStart = builder.length
            builder.append(msg.userLabel)
            // An empty userLabel gives a zero-length span here; INCLUSIVE_EXCLUSIVE allows that,
            // where EXCLUSIVE_EXCLUSIVE would throw.
            builder.setSpan(labelSpan, labelStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // 2. Username (color + colon)
            val userColorSpan = ForegroundColorSpan(0xFFFFCB66.toInt())
            val userStart = builder.length
            // The colon is appended with the name so the yellow span covers both.
            builder.append("$nickName：")
            builder.setSpan(userColorSpan, userStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // 3. Message body: light text + emoji
            val msgColorSpan = ForegroundColorSpan(0xFFE2E2E4.toInt())
            val msgStart = builder.length
            val emojiSpannable = SpannableString(msg.msg)
            applyEmojiSpans(emojiSpannable)
            builder.append(emojiSpannable)
            builder.setSpan(msgColorSpan, msgStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return SpannedString(builder)
        }
    }
}
