package com.quavoro.question.ui.answerdetail.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list manager of the answer page. [maxHeight] is the usable screen height and [rootView]
 * the page's root; the list scrolls only once [canScroll] is set (the answer has loaded) and
 * reports its first finished layout to [onLayoutFinished] (which hides the skeleton).
 * [appBarExpanded] tells whether the app bar above the list is fully open.
 */
class MeasureLayoutManager(
    context: Context,
    val maxHeight: Int,
    val rootView: View,
) : LinearLayoutManager(context) {

    var onLayoutFinished: (() -> Any?)? = null

    var canScroll = false

    var appBarExpanded = true

    override fun canScrollVertically(): Boolean = canScroll && super.canScrollVertically()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Only the first finished layout is reported.
        val callback = onLayoutFinished ?: return
        onLayoutFinished = null
        callback.invoke()
    }
}
