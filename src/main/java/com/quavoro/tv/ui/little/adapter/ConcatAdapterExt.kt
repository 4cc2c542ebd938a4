/*
 * Prepares a CompanyInfoContainer for a concatenated list and moves every StateAdapter inside this
 * ConcatAdapter to the CONTENT state. The view gets 66dp of bottom padding, and with clipToPadding
 * off, content can scroll into that padding.
 */
package com.quavoro.tv.ui.little.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.ui.little.company.StateAdapter
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer

fun ConcatAdapter.setupConcatList(rv: CompanyInfoContainer) {
    val lp = rv.layoutParams as ViewGroup.LayoutParams
    val bottom = 66.dpToPx(rv)
    rv.setPadding(rv.paddingLeft, rv.paddingTop, rv.paddingRight, bottom)
    rv.clipToPadding = false
    rv.overScrollMode = View.OVER_SCROLL_ALWAYS
    rv.layoutParams = lp

    // Position 0 is notified before the state changes. An adapter reporting no items gets a change
    // with the removeState payload, and any other adapter gets a removal.
    adapters.filterIsInstance<StateAdapter>().forEach {
        if (it.itemCount == 0) {
            it.notifyItemChanged(0, "removeState")
        } else {
            it.notifyItemRemoved(0)
        }
        it.state = StateAdapter.State.CONTENT
    }
}
