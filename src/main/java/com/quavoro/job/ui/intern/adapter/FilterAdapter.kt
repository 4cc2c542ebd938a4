/*
 * Shows one supplied filter view as the only item of a list, with nothing to bind.
 */
package com.quavoro.job.ui.intern.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobLayoutFilterViewBinding

internal class FilterAdapter(private val binding: JobLayoutFilterViewBinding) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Every holder wraps the same binding root, so this relies on only one holder being created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterViewHolder(binding.root)
    
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {

    }

    override fun getItemCount() = 1

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
