/*
 * Scans a SpannableString with EmojiUtil's pattern. For each match found in the description list,
 * it sets an EmojiImageSpan over the matched range, using the bitmap at the same index. Any
 * exception is swallowed, which leaves the spans set before it in place.
 */
package com.quavoro.tv.utils

import android.text.Spannable
import android.text.SpannableString

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.utils.span.EmojiImageSpan

fun applyEmojiSpans(string: SpannableString) {
    try {
        val matcher = EmojiUtil.emojiPattern.matcher(string)
        while (matcher.find()) {
            val group = matcher.group()
            val emojiIndex = EmojiUtil.emojiDescriptions.indexOf(group)
            if (emojiIndex != -1) {
                string.setSpan(
                    EmojiImageSpan(
                        KtUtilCode.getApplication(),
                        EmojiUtil.emojiBitmaps[emojiIndex]
                    ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    } catch (e: Exception) {
    }
}
