/*
 * Rejects an insertion that is exactly one space or one newline by returning an empty string.
 * Returning null keeps any other input, so a pasted "a b" stays.
 */
package com.quavoro.baselibrary.extension

import android.text.InputFilter
import android.text.Spanned

class SpaceNewlineFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        return if ((source.toString() == " " || source.toString().contentEquals("\n"))) "" else null
    }
}
