/*
 * Builds chat message text in a SpannableStringBuilder. A split span is appended one character at
 * a time, each character getting its own style span and its own click span from the caller's
 * factory. A text tail after a colon is appended as one piece.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgCellSpan
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgTextSpan

fun SpannableStringBuilder.appendSpannedChars(
    span: MsgTextSpan,
    createSpan: () -> Any
) {
    // When the content has a colon, the last two characters are kept together: "Tom: " has length
    // 5, so "T", "o" and "m" are spanned one by one and ": " as one piece.
    if (span.isSplit && span.content.length > 1) {
        var length = span.content.length
        if (span.content.contains(":")) {
            length -= 2
        }
        val string = span.content.substring(0, length)
        // 逐字拆分，每个字符单独附加 span
        for (i in string.indices) {
            val charSpan = MsgTextSpan.withText(string[i].toString(), span)
            val start = this.length
            val clickSpan = createSpan()
            val clickStart = this.length
            append(string[i])
            // Inclusive-exclusive flags keep text appended afterwards from joining this span, so
            // each character stays a separate target.
            setSpan(clickSpan, clickStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(charSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // 冒号部分整体附加 span
        if (span.content.contains(":")) {
            val extraText = span.content.substring(length, span.content.length)
            val extraCharSpan = MsgTextSpan.withText(extraText, span)
            val start = this.length
            val clickSpan = createSpan()
            val clickStart = this.length
            append(extraText)
            setSpan(clickSpan, clickStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(extraCharSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        val start = length
        append(span.content)
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Appends [span] as appendSpannedChars does; split pieces open the company.
 */
fun SpannableStringBuilder.appendClickable(span: MsgTextSpan, onClick: (ClickObject) -> Unit) {
    // The factory runs once per piece, so every piece gets its own MsgCellSpan; reusing one span
    // object in setSpan would only move its range.
    appendSpannedChars(span) { MsgCellSpan(ClickObject.Company, onClick) }
}

/**
 * The result can exceed limit by three: "abcdefg" with limit 5 gives "abcde...", while a string of
 * exactly limit characters is returned unchanged.
 */
fun String.truncateWithEllipsis(limit: Int): String {
    return if (this.length > limit) {
        this.subSequence(0, limit).toString() + "..."
    } else {
        this
    }
}
