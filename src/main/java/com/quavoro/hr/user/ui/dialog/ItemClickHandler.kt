/*
 * Handles row clicks. It finds the item from the holder's current adapter position, so the value
 * reflects the list as it is now. Kind 0 reports an Adapter item's name. Other kinds select and
 * report an IndustryListAdapter item.
 */
package com.quavoro.hr.user.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickHandler(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the row is no longer bound, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = adapter as Adapter
                    // Returns without calling the listener when the position is past the list or
                    // the name is null.
                    adapter.listener.invoke(adapter.items.getOrNull(position)?.name ?: return)
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = adapter as IndustryListAdapter
                    val item = adapter.industries.getOrNull(position) ?: return
                    // The new index is stored before this row is marked selected, so the adapter's
                    // record matches the view.
                    adapter.selectedIndex = position
                    (holder as IndustryListAdapter.VH).binding.rootView.isSelected = true
                    adapter.listener.invoke(item)
                }
            }
        }
    }
}
