/*
 * Appends one SpaceNewlineFilter after the EditText's existing input filters, which keep their
 * order; each call appends one more.
 */
package com.quavoro.baselibrary.extension

import android.text.InputFilter
import android.widget.EditText

/**
 * 编辑框添加输入过滤器
 */
fun EditText.addInputFilter() {
    val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
    System.arraycopy(filters, 0, newFilters, 0, filters.size)
    newFilters[newFilters.size - 1] = SpaceNewlineFilter()
    filters = newFilters
}
