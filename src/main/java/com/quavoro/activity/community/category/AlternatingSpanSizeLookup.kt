/*
 * Sizes grid items by position parity: odd positions take two spans, even positions one.
 */
package com.quavoro.activity.community.category

import androidx.recyclerview.widget.GridLayoutManager

class AlternatingSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Position 3 gives 2 spans; position 4 gives 1.
        return if (position % 2 == 1) {
            2
        } else {
            1
        }
    }
}
