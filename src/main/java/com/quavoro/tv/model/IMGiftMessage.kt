/*
 * Holds a gift notice, made of a sender nick name and a gift id read from JSON, and turns it into
 * styled chat text. buildMessage appends three pieces to one builder: the nick name as returned by
 * truncateUserName, a fixed phrase and a placeholder. It attaches a colour span to each of the
 * first two pieces and a GiftImageSpan carrying the gift's drawable to the third. It then stores a
 * fixed copy of the result in text.
 */
package com.quavoro.tv.model

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.tv.R
import com.quavoro.tv.utils.span.GiftImageSpan
import com.quavoro.tv.utils.truncateUserName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMGiftMessage(
    @Json(name = "nick_name")
    val nickName: String,
    @Json(name = "gift_id")
    val giftId: Int
): ListIMMessage() {

    fun buildMessage(application: Application) {
        // Ids 1 to 4 select a drawable; any other id yields 0, which is passed to GiftImageSpan
        // unchanged.
        val gift = when(giftId) {
            1 -> R.drawable.gift_bg_castle
            2 -> R.drawable.gift_bg_spaceship
            3 -> R.drawable.gift_bg_magic_wind
            4 -> R.drawable.gift_bg_cola
            else -> 0
        }

        val spannableString = SpannableStringBuilder().apply {
            val nickNameSpan = ForegroundColorSpan(0xffa0a0a2.toInt())
            // Each start index is read from length before its append, so the following setSpan
            // covers exactly the characters just added. With SPAN_INCLUSIVE_EXCLUSIVE, text later
            // inserted at a span's start joins that span, but text inserted at its end does not.
            val nickNameStart = length
            append(truncateUserName(nickName))
            setSpan(
                nickNameSpan,
                nickNameStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(" ")

            val textColorSpan = ForegroundColorSpan(0xffe2e2e4.toInt())
            val textStart = length
            append("送了一个")
            setSpan(
                textColorSpan,
                textStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val giftSpan = GiftImageSpan(
                application,
                gift
            )
            val giftStart = length
            // These placeholder characters are the range that the gift span is attached to.
            append("[gift]")
            setSpan(
                giftSpan,
                giftStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // SpannedString copies the characters and spans, so later changes to the builder do not
        // reach text.
        this.text = SpannedString(spannableString)
    }

    companion object
}
