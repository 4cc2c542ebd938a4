/*
 * Exposes one pre-inflated header layout as a single-row RecyclerView adapter, and runs its two
 * banners only while that row is attached to the window. Nothing is bound per position, and the
 * holder only wraps the binding's root view.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobCampusHeaderLayoutBinding

class CampusHeaderAdapter(private val binding: JobCampusHeaderLayoutBinding) :
    RecyclerView.Adapter<CampusHeaderAdapter.CampusHeaderViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampusHeaderViewHolder {
        return CampusHeaderViewHolder(binding.rootLayout)
    }

    override fun onBindViewHolder(holder: CampusHeaderViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        // Fixed at one row because every holder reuses the same root view.
        return 1
    }

    override fun onViewAttachedToWindow(holder: CampusHeaderViewHolder) {
        binding.topBanner.start()
        binding.bottomBanner.start()
    }

    override fun onViewDetachedFromWindow(holder: CampusHeaderViewHolder) {
        binding.topBanner.stop()
        binding.bottomBanner.stop()
    }

    class CampusHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
