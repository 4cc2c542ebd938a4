/*
 * Turns a click on a video ad row into a call on the adapter's listener. At click time the handler
 * looks up the holder's current position and the item there. It then calls onAdClick for kind 0,
 * or scrollToAd for any other kind. If the holder has no position, the item is null, or no
 * listener is set, the click does nothing.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.job.ui.common.vh.VideoAdVH

// kind 0 handles a click on the whole video ad item, any other kind a click on its cover
class VideoAdClickHandler(
    val holder: VideoAdVH,
    val adapter: SearchCompanyAdapter,
    val kind: Int
) : (android.view.View) -> Unit {
    @Override
    override fun invoke(it: android.view.View) {
        when (kind) {
            0 -> {
                val position = holder.getBindingAdapterPosition()
                // NO_POSITION means the holder is not currently tied to an adapter item, for
                // example while it is being removed, so the click is ignored rather than read at a
                // stale index.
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
