package com.quavoro.question.ui.topic.talk.adapter

import android.view.View
import com.quavoro.question.ui.topic.talk.SelectedType

fun HeaderAdapter.clickHot(view: View) {
    selectedType = SelectedType.HOT
    // selectedType is set even on a repeat tap; only the first selection refreshes item 0 and
    // notifies typeListener.
    if (view.isSelected) return
    view.isSelected = true
    notifyItemChanged(0, 0)
    typeListener?.invoke(SelectedType.HOT)
}

fun HeaderAdapter.clickNew(view: View) {
    selectedType = SelectedType.NEW
    if (view.isSelected) return
    view.isSelected = true
    notifyItemChanged(0, 0)
    typeListener?.invoke(SelectedType.NEW)
}

/**
 * Click handler of the two sort tags of the discussion header: 0 picks the hot order, any other
 * index the newest order.
 */
class TalkHeaderSelectClick(private val adapter: HeaderAdapter, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 0) adapter.clickHot(view) else adapter.clickNew(view)
    }
}
