/*
 * Shared click handler for cells of two nested adapters. Type 0 treats the holder and adapter as
 * ImageAdapter's and passes the clicked atom to that adapter's listener. Any other type treats
 * them as ForegroundAdapter's and routes to the item's appUrl when it is not blank. The position
 * is read at click time, not at bind time.
 */
package com.quavoro.course.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.course.model.HomeResponse
import com.xiaojinzi.component.impl.Router

internal class ModuleItemClick(
    private val adapter:RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val type:Int
):(View)->Unit {

    companion object {
        private const val TYPE_IMAGE = 0
    }

    override fun invoke(v: View) {
        when (type) {
            TYPE_IMAGE -> {
                val position = (holder as ImageAdapter.VH).bindingAdapterPosition
                with(adapter as ImageAdapter){
                    // getOrNull returns null for NO_POSITION (-1), so a click on a holder that has
                    // been removed does nothing.
                    items.getOrNull(position)?.let {
                        listener?.onItemClick(it as HomeResponse.ImageAtom)
                    }
                }
            }
            else -> {
                val position = (holder as ForegroundAdapter.ForegroundHolder).bindingAdapterPosition
                // This explicit check is needed because indexing items with -1 would throw.
                if (position == -1) return
                val appUrl = (adapter as ForegroundAdapter).items[position]?.appUrl
                if(!appUrl.isNullOrBlank()) Router.with(v.context).url(appUrl).forward()
            }
        }
    }
}
