/*
 * Shows the current list of selected strings, diffed by the callback given to the constructor, and
 * passes a tapped string to listener. After each submitted list takes effect, onCurrentListChanged
 * hands the previous and new lists to onListChanged. This lets the owner react to additions and
 * removals.
 */
package com.quavoro.job.ui.search.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobItemChooseExpectCategorySelectedBinding
import com.quavoro.job.ui.search.category.ChooseIndustryClickHandler
import com.quavoro.job.ui.search.category.ChooseIndustrySelectHandler
import com.quavoro.ktutils.view.onClick

class SelectedDetailAdapter(
    diffCallback: DiffUtil.ItemCallback<String>
) : ListAdapter<String, SelectedDetailAdapter.VH>(diffCallback) {

    var listener: ChooseIndustryClickHandler? = null
    var onListChanged: ChooseIndustrySelectHandler? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        // currentList is the committed list, so positions match what is on screen.
        val text = currentList[position]
        holder.binding.title.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = JobItemChooseExpectCategorySelectedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val vh = VH(binding)
        binding.root.onClick {
            // Read at tap time, so the string reported is the one the holder shows now.
            val position = vh.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@onClick
            listener?.invoke(currentList[position])
        }

        return vh
    }

    override fun onCurrentListChanged(
        previousList: MutableList<String>,
        currentList: MutableList<String>
    ) {
        onListChanged?.invoke(previousList, currentList)
    }

    class VH(val binding: JobItemChooseExpectCategorySelectedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Strings carry no separate identity, so both checks are plain equality; two equal strings
     * count as the same item.
     */
    class Differ : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

}
