package com.quavoro.tv.ui.sxhbase.utils

import android.text.SpannableString
import android.text.Spanned
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.utils.span.EmojiImageSpan

/**
 * Puts an EmojiImageSpan over each emoji tag found in the text, using the bitmap at that tag's
 * index in emojiTags. Any exception is swallowed, and spans already set stay in place.
 */
fun SpannableString.applyEmojiSpans() {
    try {
        val matcher = SxhEmojiUtil.emojiPattern.matcher(this)
        while (matcher.find()) {
            matcher.group().apply {
                val index = SxhEmojiUtil.emojiTags.indexOf(this)
                if (index != -1) {
                    setSpan(EmojiImageSpan(KtUtilCode.application, SxhEmojiUtil.emojiBitmaps[index]), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    } catch (exception: Exception) {
    }
}
