/*
 * Presents one pre-inflated header filter layout as a single RecyclerView row; onCreateViewHolder
 * returns the binding's root view, and onBindViewHolder binds nothing.
 */
package com.quavoro.job.ui.home.recommend.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding

class FilterAdapter(private val binding: JobLayoutHeaderFilterBinding) :
    RecyclerView.Adapter<FilterAdapter.VH>() {

    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(binding.rootLayout)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

    }

    override fun getItemCount(): Int {
        // Fixed at one row to match the single root view.
        return 1
    }
}
