/*
 * Holds one chat operation event decoded from JSON and renders it as a two-colour line.
 * buildSpannedText puts the nickname and a trailing space in an accent colour, then a fixed
 * Chinese phrase followed directly by the intern name in white. It stores the frozen result in the
 * inherited styledText.
 */
package com.quavoro.tv.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LittleIMOperationMsg(
    @Json(name = "act_id")
    val actId: String = "",
    @Json(name = "intern_name")
    val internName: String = "",
    @Json(name = "intern_uuid")
    val internUuid: String = "",
    @Json(name = "nick_name")
    val nickName: String = "",
    @Json(name = "user_uuid")
    val userUuid: String = "",
) : LittleIMMsg() {

    fun buildSpannedText() {
        val builder = SpannableStringBuilder()

        val accentSpan = ForegroundColorSpan(0xFFCBCCCE.toInt())
        var start = builder.length
        builder.append(nickName)
        builder.append(" ")
        // Each span runs from the length saved before appending to the new length, so a nickname
        // "Ann" gets range 0 to 4, space included.
        builder.setSpan(accentSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 请求讲解
        val whiteSpan = ForegroundColorSpan(Color.WHITE)
        start = builder.length
        builder.append("请求讲解$internName")
        builder.setSpan(whiteSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        styledText = SpannedString(builder)
    }

    companion object
}
