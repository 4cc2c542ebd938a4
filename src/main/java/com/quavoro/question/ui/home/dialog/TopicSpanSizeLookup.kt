package com.quavoro.question.ui.home.dialog

import androidx.recyclerview.widget.GridLayoutManager

/** Items of type 1 take the whole row, all others a single span. */
class TopicSpanSizeLookup(
    @JvmField val dialog: TopicSelectorDialog,
    @JvmField val gridLayoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Until the list is loaded every position takes one span; once loaded, position must be
        // within the list.
        val list = dialog.viewModel.topicList.value as List<*>?
        if (list != null && ((list[position] as Pair<*, *>).first as Number).toLong() == 1L) {
            return gridLayoutManager.spanCount
        }
        return 1
    }
}
