/*
 * Handles a click on one popup row: it reads the holder's bindingAdapterPosition at click time and
 * drops the click if the row is no longer bound. Otherwise it reports the position and text to the
 * adapter's callback.
 */
package com.quavoro.job.ui.company.internposition.popupview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item view click of the popup adapters; only city entries are reported for the work address popup.
 */
class PopupItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            // For the work address list only City items are reported, so letter header rows and
            // any other item kinds do nothing when tapped.
            0 -> { val pos = (holder as WorkAddressPopup.RvAdapter.VH).bindingAdapterPosition; if (pos == RecyclerView.NO_POSITION) return; val adapter=adapter as WorkAddressPopup.RvAdapter;val item=adapter.items[pos]; if(item is WorkAddressPopup.Companion.Item.City) adapter.onItemClickListener?.invoke(pos,item.name) }
            else -> { val pos = (holder as WorkPlacePopup.RvAdapter.VH).bindingAdapterPosition; if (pos == RecyclerView.NO_POSITION) return; val adapter=adapter as WorkPlacePopup.RvAdapter;adapter.onItemClick?.invoke(pos,adapter.items[pos]) }
        }
    }
}
