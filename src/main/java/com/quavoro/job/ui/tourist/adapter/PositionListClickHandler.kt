package com.quavoro.job.ui.tourist.adapter

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place.

import android.view.View
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.tourist.adapter.PositionListAdapter
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse

/**
 * One Function1 dispatches by caseIndex. The types of p1, target and extra depend on the branch,
 * and a mismatch fails with ClassCastException at the cast. Every branch returns Unit.
 */
class PositionListClickHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * p1 is the clicked View in most branches. It is LiveDetailModel? for 7, VideoDetailResponse?
     * for 13, Boolean for 23, an IM notify for 24 and Throwable? for 25.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            26 -> {
                val view = p1 as View
                val holder = target as InternVH
                if (holder.bindingAdapterPosition != View.NO_ID.toInt()) {
                    val adapter = extra as PositionListAdapter
                    val item = adapter.getItem(holder.bindingAdapterPosition)
                    if (item != null) adapter.onItemClick.invoke(item.uuid)
                }
                return Unit
            }

        }
        return null
    }
}
