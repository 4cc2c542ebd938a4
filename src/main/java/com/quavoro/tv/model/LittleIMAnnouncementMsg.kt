/*
 * A system announcement message; styledText stays null until buildStyledText has run.
 */
package com.quavoro.tv.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LittleIMAnnouncementMsg(
    @Json(name = "content")
    val content: String = "",
) : LittleIMMsg() {

    fun buildStyledText() {
        // start records the length before each append, so each span covers just the text that was
        // added.
        styledText = SpannableStringBuilder().run {
            // The hex literal is beyond Int range, so toInt keeps its bits as the colour int.
            val span2 = ForegroundColorSpan(0xff6dedfc.toInt())
            var start = length
            append("[系统消息] ")
            setSpan(span2, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val span3 = ForegroundColorSpan(0xffffffff.toInt())
            start = length
            append(content)
            setSpan(span3, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }
    }

    companion object
}
