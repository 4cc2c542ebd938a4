/*
 * A single Function1 class whose constructor fixes its kind and target. invoke casts its argument
 * according to that kind, so an argument of the wrong type throws ClassCastException.
 */
package com.quavoro.job.ui.search.intern

import android.view.View
import com.quavoro.job.ui.search.widget.FilterView

// Shared callback: kind 0 resets the filter view, kind 1 applies the mute state to the list player.
class InternFilterMuteHandler : Function1<Any?, Unit> {

    val kind: Int

    val target: Any

    /**
     * Stores the adapter and selects the mute branch.
     */
    constructor(adapter: SearchInternAdapter) : super() {
        this@InternFilterMuteHandler.kind = 1
        this@InternFilterMuteHandler.target = adapter
    }

    /**
     * Selects the reset branch; the popup argument is accepted but not stored.
     */
    constructor(view: FilterView, popup: AreaFilterPopup) : super() {
        this@InternFilterMuteHandler.kind = 0
        this@InternFilterMuteHandler.target = view
    }

    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                // The view is only type-checked; the reset does not depend on which view was
                // clicked.
                obj as View
                (this.target as FilterView).reset()
            }
            else -> {
                val mute = obj as Boolean
                // Each safe call in this chain skips setMute when any link is missing, including a
                // click listener that is not a SearchInternListener.
                val itemClickListener = (this.target as SearchInternAdapter).internItemClickListener
                (itemClickListener as? SearchInternListener)?.fragment?.playHelper?.player?.setMute(mute)
            }
        }
    }
}
