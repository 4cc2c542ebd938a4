/*
 * Scrolls the question list to the top on the first insertion, then unregisters itself so later
 * inserts keep position.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import androidx.recyclerview.widget.RecyclerView

class QuestionRefreshObserver(private val dialog: PortraitQuestionDialog) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        dialog.adapter?.unregisterAdapterDataObserver(this)
        dialog.binding?.questionList?.scrollToPosition(0)
    }
}
