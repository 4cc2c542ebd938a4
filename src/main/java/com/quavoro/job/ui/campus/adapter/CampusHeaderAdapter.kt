/*
 * Wraps an already inflated campus header as the single row of a RecyclerView. It always returns
 * the binding's own root view as the holder's view, so there is nothing to bind for each position.
 * The banner and tab auto-play run only while the header is attached to the window, and stop once
 * it scrolls out or is detached.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.databinding.JobCampusHeaderLayoutBinding

internal class CampusHeaderAdapter(private val headerBinding: JobCampusHeaderLayoutBinding) :
    RecyclerView.Adapter<CampusHeaderAdapter.CampusHeaderViewHolder>() {

    class CampusHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampusHeaderViewHolder {
        return CampusHeaderViewHolder(
            headerBinding.root
        )
    }

    override fun onViewAttachedToWindow(holder: CampusHeaderViewHolder) {
        headerBinding.bannerView.startAutoPlay()
        headerBinding.tabView.startAutoPlay()
    }

    override fun onViewDetachedFromWindow(holder: CampusHeaderViewHolder) {
        headerBinding.bannerView.stopAutoPlay()
        headerBinding.tabView.stopAutoPlay()
    }

    /**
     * Always exactly one row, which holds the header.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: CampusHeaderViewHolder, position: Int) {

    }
}
