/*
 * Lists ResumeExtraModel entries as a title and a tips line, and forwards a tap on a row to that
 * entry's own click callback. items is lateinit and must be assigned before the RecyclerView first
 * asks for the count.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemExtraBinding
import com.quavoro.resume.model.ResumeExtraModel

class ExtraAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VH private constructor(
        val binding: ResumeItemExtraBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(
            parent: ViewGroup
        ) : this(ResumeItemExtraBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    lateinit var items: List<ResumeExtraModel>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = VH(parent)
        // A row adds to its empty section (the section's own add action), read at click time.
        holder.itemView.setOnClickListener { v -> items.getOrNull(holder.bindingAdapterPosition)?.click?.invoke(v) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        // An out-of-range position returns early and leaves the recycled row's previous texts in
        // place.
        val item = items.getOrNull(position) ?: return
        holder.binding.apply {
            titleText.text = item.title
            contentText.text = item.tips
        }
    }
}
