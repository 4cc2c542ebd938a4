/*
 * Wraps one pre-inflated header binding as a single-item adapter. It starts the banner's auto
 * scroll when the header is attached to the window and cancels it when the header is detached.
 */
package com.quavoro.job.ui.oversea.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobOverseaHeaderLayoutBinding

class OverseaHeaderAdapter(
    private val headerBinding: JobOverseaHeaderLayoutBinding
) : RecyclerView.Adapter<OverseaHeaderAdapter.InternHeaderViewHolder>() {
    override fun onBindViewHolder(holder: InternHeaderViewHolder, position: Int) {

    }

    /**
     * Every call wraps the same root view, so this depends on only one holder ever being created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternHeaderViewHolder =
        InternHeaderViewHolder(headerBinding.root)

    override fun onViewAttachedToWindow(holder: InternHeaderViewHolder) {
        headerBinding.banner.autoScroll()
    }

    override fun onViewDetachedFromWindow(holder: InternHeaderViewHolder) {
        headerBinding.banner.cancelAutoScroll()
    }

    override fun getItemCount(): Int = 1

    class InternHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
