/*
 * Presents one pre-inflated intern header layout as a single RecyclerView row; the holder only
 * wraps the binding's root view, and binding does nothing per position.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobInternHeaderLayoutBinding

class InternHeaderAdapter(private val binding: JobInternHeaderLayoutBinding) : RecyclerView.Adapter<InternHeaderAdapter.InternHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternHeaderViewHolder {
        return InternHeaderViewHolder(binding.rootLayout)
    }

    override fun onBindViewHolder(holder: InternHeaderViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // One row, since there is only one root view to hand out.
        return 1
    }


    class InternHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
