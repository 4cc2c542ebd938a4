/*
 * Shows each FilterModel's desc as one row of a single-type list and marks the row at
 * selectedPosition as selected. Both items and selectedPosition are set from outside, and nothing
 * here refreshes the list when they change, so the caller must do it. A tap passes the row's index
 * to the InternFilterClickHandler only while that index still maps to an item.
 */
package com.quavoro.job.ui.home.recommend.popup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.databinding.JobItemCategoryBinding
import com.quavoro.job.model.FilterModel
import com.quavoro.job.ui.home.recommend.popup.InternFilterClickHandler
import com.quavoro.ktutils.view.onClick

class PrimaryClassificationAdapter(private val callback: InternFilterClickHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = 0
    var items = listOf<FilterModel>()

    class VH private constructor(val binding: JobItemCategoryBinding) : RecyclerView.ViewHolder(binding.rootView) {
        constructor(group: ViewGroup) : this(JobItemCategoryBinding.inflate(LayoutInflater.from(group.context), group, false))
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).let {
            // getOrNull leaves the row unbound when position is past the current items.
            items.getOrNull(position)?.let { bean ->
                holder.binding.rootView.text = bean.desc
                holder.binding.rootView.isSelected = position == selectedPosition
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is set once per holder and reads bindingAdapterPosition at tap time, so a
        // recycled holder reports its current row; a detached holder gives -1, which getOrNull
        // turns into a dropped tap.
        val viewHolder = VH(parent).also { vh ->
            vh.binding.rootView.onClick {
                callBackSecondaryClick(vh.bindingAdapterPosition, vh.binding.rootView.text.toString())
            }
        }
        return viewHolder
    }

    private fun callBackSecondaryClick(index: Int, category: String) {
        items.getOrNull(index)?.let {
            // The handler scrolls the right-hand list to this primary item's first section.
            callback.invoke(index)
        }
    }
}
