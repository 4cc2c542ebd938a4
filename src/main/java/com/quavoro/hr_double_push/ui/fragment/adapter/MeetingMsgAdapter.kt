package com.quavoro.hr_double_push.ui.fragment.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Keeps the first maxChars characters and adds "...". For example, truncate(3, "abcdef") gives
 * "abc...", while "abc" is returned unchanged.
 */
fun truncate(maxChars: Int, str: String): String = if (str.length > maxChars) {
    "${str.subSequence(0, maxChars)}..."
} else {
    str
}



/**
 * A non-clickable span, or a text of one character or less, gets a single span over the whole
 * text.
 */
fun SpannableStringBuilder.appendLinkText(span: MeetingMsgAdapter.MsgTextSpan, clickSpan: () -> Any) {
    if (span.clickable && span.text.length > 1) {
        // Each character gets its own spans; a trailing ":" part is appended as one piece
        val text = span.text
        var endIndex = text.length
        if (text.contains(":")) {
            // The last two characters form the tail. For example, "Tom: " (length 5) gives
            // mainText "Tom" and tail ": ".
            endIndex -= 2
        }
        val mainText = text.substring(0, endIndex)
        for (char in mainText.toCharArray()) {
            val charStr = char.toString()
            val charSpan = MeetingMsgAdapter.MsgTextSpan.copyWithText(charStr, span)
            val start = length
            // clickSpan() is called once per piece because setting one span object again only
            // moves it, so pieces cannot share an instance.
            val spanC = clickSpan()
            append(charStr)
            setSpan(spanC, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(charSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (text.contains(":")) {
            val charStr = text.substring(endIndex, text.length)
            val charSpan = MeetingMsgAdapter.MsgTextSpan.copyWithText(charStr, span)
            val start = length
            val spanC = clickSpan()
            append(charStr)
            setSpan(spanC, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(charSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    } else {
        val start = length
        append(span.text)
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
