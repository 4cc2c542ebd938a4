/*
 * Caps an input at a weighted length where each char from U+4E00 to U+9FA5 counts two and any
 * other char counts one, trimming inserted text that would go past the cap.
 */
package com.quavoro.hr.user.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class ChineseLengthFilter implements InputFilter {
    public final int maxLength;

    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int sourceEnd, Spanned dest, int dstart, int dend) {
        String keptText = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        CharSequence subSequence = source.subSequence(start, sourceEnd);
        // Chinese characters count as two
        if (new Regex("[\\u4e00-\\u9fa5]").replace(keptText, "11").length() + new Regex("[\\u4e00-\\u9fa5]").replace(subSequence.toString(), "11").length() > this.maxLength) {
            // Example: maxLength 10 and kept text abcd中 weighs 6, while inserting 中文x weighs 5, so
            // 11 overflows. Room starts at 4; 中 leaves 2, 文 leaves 0, and x takes it below zero,
            // so only 中文 is kept.
            int room = this.maxLength - new Regex("[\\u4e00-\\u9fa5]").replace(keptText, "11").length();
            int end = 0;
            while (end < subSequence.length()) {
                char c = subSequence.charAt(end);
                room -= (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
                if (room < 0) {
                    break;
                }
                end++;
            }
            // Steps back one char so a surrogate pair is never cut in half.
            if (end > 0 && Character.isHighSurrogate(subSequence.charAt(end - 1))) {
                end--;
            }
            return source.subSequence(start, start + end);
        }
        // Null tells the framework to accept the inserted text unchanged.
        return null;
    }
}
