/*
 * Shows each string of items as one row's hobbyText, with no click handling. items is lateinit and
 * must be set before the adapter is attached, because getItemCount reads it.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemDetailHobbyBinding

class HobbyAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VH(val binding: ResumeItemDetailHobbyBinding) : RecyclerView.ViewHolder(binding.root)

    lateinit var items: List<String>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(ResumeItemDetailHobbyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        // Positions come from RecyclerView within getItemCount, so direct indexing holds only
        // while items is unchanged between notifications.
        holder.binding.hobbyText.setText(items[position])
    }
}
