/*
 * Feeds a single fixed header view into a RecyclerView. Every holder it creates wraps the root of
 * the binding passed in, so no per-position binding is needed.
 */
package com.quavoro.job.ui.intern.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobInternHeaderLayoutBinding

class InternHeaderAdapter(private val headerBinding: JobInternHeaderLayoutBinding) :
    RecyclerView.Adapter<InternHeaderAdapter.InternHeaderViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InternHeaderViewHolder {
        return InternHeaderViewHolder(headerBinding.root)
    }

    override fun getItemCount(): Int {
        // The count is always one, so the header occupies position 0.
        return 1
    }

    override fun onBindViewHolder(holder: InternHeaderViewHolder, position: Int) {

    }

    class InternHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    }
}
