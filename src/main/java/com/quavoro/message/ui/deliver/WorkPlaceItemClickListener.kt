/*
 * Handles a tap on a workplace row: it passes the row's current position and label to onItemClick
 * when one is set, then dismisses the popup.
 */
package com.quavoro.message.ui.deliver

import android.view.View

class WorkPlaceItemClickListener(
    private val holder: WorkPlacePopup.VH,
    private val adapter: WorkPlacePopup.RvAdapter,
    private val popup: WorkPlacePopup,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.bindingAdapterPosition.let { position ->
            adapter.onItemClick?.invoke(view, position, adapter.items[position])
        }
        popup.dismiss()
    }
}
