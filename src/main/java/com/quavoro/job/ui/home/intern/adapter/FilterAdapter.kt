/*
 * Presents one pre-inflated filter layout as a single RecyclerView row that is never rebound.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobLayoutFilterViewBinding

class FilterAdapter(private val binding: JobLayoutFilterViewBinding) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Returns the binding's root view instead of inflating from parent, so every holder the
        // list creates gets this same view.
        return FilterViewHolder(binding.rootLayout)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return 1
    }


    class FilterViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
