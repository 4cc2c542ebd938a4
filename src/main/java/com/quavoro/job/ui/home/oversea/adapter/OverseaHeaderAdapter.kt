/*
 * Shows one pre-inflated header layout as a single RecyclerView row, and runs its banner only
 * while that row is attached to the window.
 */
package com.quavoro.job.ui.home.oversea.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobOverseaHeaderLayoutBinding

class OverseaHeaderAdapter(private val binding: JobOverseaHeaderLayoutBinding) :
    RecyclerView.Adapter<OverseaHeaderAdapter.InternHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternHeaderViewHolder {
        return InternHeaderViewHolder(binding.rootLayout)
    }

    override fun onBindViewHolder(holder: InternHeaderViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onViewAttachedToWindow(holder: InternHeaderViewHolder) {
        // Paired with stop() on detach, so the banner's start and stop follow the row's attachment
        // to the window.
        binding.banner.start()

    }

    override fun onViewDetachedFromWindow(holder: InternHeaderViewHolder) {
        binding.banner.stop()

    }

    class InternHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
