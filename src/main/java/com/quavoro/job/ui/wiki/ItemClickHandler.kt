/*
 * Sends a row click in one of three wiki adapters to that adapter's item callback. Kind 0 selects
 * PositionRankAdapter, 1 selects RecommendPositionAdapter, and any other value selects
 * ExpectPositionAdapter. The holder and adapter passed in must match the kind, because each branch
 * casts them.
 */
package com.quavoro.job.ui.wiki

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

internal class ItemClickHandler(
    val adapter: RecyclerView.Adapter<*>,
    val viewHolder: RecyclerView.ViewHolder,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                viewHolder as PositionRankAdapter.VH
                // The position is read on click, and it is NO_POSITION while the holder is
                // detached or its item is being removed, so such clicks are dropped.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter as PositionRankAdapter
                    // getOrNull also drops a click whose position is no longer inside items.
                    val data = adapter.items.getOrNull(position)
                    if (data != null) {
                        adapter.callback.invoke(data)
                    }
                }
            }
            1 -> {
                viewHolder as RecommendPositionAdapter.Vh
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter as RecommendPositionAdapter
                    val data = adapter.items.getOrNull(position)
                    if (data != null) {
                        adapter.clickListener.invoke(data)
                    }
                }
            }
            else -> {
                viewHolder as ExpectPositionAdapter.VH
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    adapter as ExpectPositionAdapter
                    val data = Collections.unmodifiableList(adapter.items)[viewHolder.bindingAdapterPosition]
                    if (data != null) {
                        adapter.onItemClick.invoke(data)
                    }
                }
            }
        }
    }
}
