/*
 * Shows one row for each string in dataList, all under a single view type, and a tap on a row
 * reports the fixed industry paired with that row's string to onItemClick. The click listener is
 * attached once per holder in onCreateViewHolder. It reads the holder's bindingAdapterPosition
 * only at click time, so a recycled holder reports the row it is currently bound to.
 */
package com.quavoro.resume.ui.educationexperience.editor

import com.quavoro.ktutils.view.onClick
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemIndustryBinding

class IndustryItemAdapter(
    private val industry: String,
    private val dataList: List<String>,
    private val onItemClick: (Pair<String, String>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 1
    }

    class ItemVH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            ResumeItemIndustryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .root
        ) {
        val binding = ResumeItemIndustryBinding.bind(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemVH(parent)
        holder.itemView.onClick {
            // getOrNull drops clicks whose position is NO_POSITION (-1), such as during a removal,
            // or any position outside the list.
            dataList.getOrNull(holder.bindingAdapterPosition)?.let {
                onItemClick.invoke(Pair(industry, it))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemVH -> {
                dataList.getOrNull(position)?.let { holder.binding.industryText.text = it }
            }
        }
    }
}
