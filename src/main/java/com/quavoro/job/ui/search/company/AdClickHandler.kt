/*
 * Turns a click on an image ad row into a call on the adapter's listener. At click time the
 * handler looks up the holder's current position and the item there. It then calls onAdClick for
 * kind 0, or scrollToAd for any other kind. If the holder has no position, the item is null, or no
 * listener is set, the click does nothing.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.job.ui.search.adapter.vh.AdVH

// kind 0 handles a click on the whole ad item, any other kind a click on its inner click area
class AdClickHandler(
    val holder: AdVH,
    val adapter: SearchCompanyAdapter,
    val kind: Int
) : (android.view.View) -> Unit {
    @Override
    override fun invoke(it: android.view.View) {
        when (kind) {
            0 -> {
                // The position is read when the click happens, not when the row is bound, so it
                // still matches the right item after rows above it are added or removed.
                val position = holder.getBindingAdapterPosition()
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(position)
                    if (item != null) {
                        adapter.listener?.onAdClick(item)
                    }
                }
            }
            else -> {
                val position = holder.getBindingAdapterPosition()
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(position)
                    if (item != null) {
                        val listener = adapter.listener
                        if (listener != null) {
                            holder.getLayoutPosition()
                            listener.scrollToAd(item)
                        }
                    }
                }
            }
        }
    }
}
