/*
 * Caps an edit field's content at maxLength characters by trimming each incoming edit to whatever
 * room is left, and invokes the callback when an edit arrives with no room at all.
 */
package com.quavoro.resume.ui.educationexperience.editorwithrecommend

import android.text.InputFilter
import android.text.Spanned

/**
 * Truncate text that exceed this filter
 */
internal class CustomLengthFilter(
    private val maxLength: Int,
    private val callback: TextEditorWithRecommendProvider
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Deletions and empty input pass through untouched.
        if (source.isNullOrEmpty()) {
            return null
        }
        //差值 需要输入框中已存在的字符数
        val keep: Int = (dest?.length ?: 0) - (dend - dstart)
        //计算出可用的剩余空间
        val left = maxLength - keep
        // Example: maxLength 10, dest length 8, replacing 2 chars gives keep 6 and left 4;
        // inserting 5 chars then keeps only the first 4.
        if (left <= 0) {
            callback.invoke()
            return ""
        }
        if (left >= end - start) {
            return null
        } // Keep original
        var subSource = source.subSequence(start, start + left)
        // If the last kept char is a high surrogate, it is dropped so a surrogate pair is not
        // split. When left is 1, nothing remains and an empty string is returned.
        if (Character.isHighSurrogate(source[start + left - 1])) {
            val newLen = subSource.length - 1
            if (newLen < 1) {
                return ""
            }
            subSource = source.subSequence(start, start + newLen)
        }
        return subSource
    }
}
