package com.quavoro.hr.user.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class ChineseLengthFilter implements InputFilter {
    public final int maxLength;

    public ChineseLengthFilter(int i) {
        this.maxLength = i;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String obj = spanned.subSequence(0, i3).toString() + spanned.subSequence(i4, spanned.length()).toString();
        CharSequence subSequence = charSequence.subSequence(i, i2);
        // Chinese characters count as two
        if (new Regex("[\\u4e00-\\u9fa5]").replace(obj, "11").length() + new Regex("[\\u4e00-\\u9fa5]").replace(subSequence.toString(), "11").length() > this.maxLength) {
            int room = this.maxLength - new Regex("[\\u4e00-\\u9fa5]").replace(obj, "11").length();
            int end = 0;
            while (end < subSequence.length()) {
                char c = subSequence.charAt(end);
                room -= (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
                if (room < 0) {
                    break;
                }
                end++;
            }
            if (end > 0 && Character.isHighSurrogate(subSequence.charAt(end - 1))) {
                end--;
            }
            return charSequence.subSequence(i, i + end);
        }
        return null;
    }
}
