/*
 * Shows suggestion strings, colors the first match of keyword in each row, and reports the tapped
 * string through onSelect.
 */
package com.quavoro.activity.guide

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ItemRecommendContentBinding
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.view.setOnClick

class ListAdapter(private val onSelect: (String) -> Unit) : BaseQuickAdapter<String, ListAdapter.VH>() {
    /**
     * The private constructor forces creation through the parent-based one, which inflates the row
     * without attaching it to the parent.
     */
    class VH private constructor(val binding: ItemRecommendContentBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(binding = ItemRecommendContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    var keyword : String = ""

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.apply {
            val builder = SpannableString(item)
            // Only the first occurrence is colored. Example: the item "data science" with keyword
            // "sci" gives start 5 and a span from 5 to 8.
            if (item.contains(keyword)) {
                val start = item.indexOf(keyword)
                builder.setSpan(ForegroundColorSpan(holder.getColor(R.color.publicAccent)), start, start + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            holder.binding.textView.text = builder
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val holder = VH(parent)
        holder.itemView.setOnClick{
            // The position is read at click time. If the row is no longer bound it is -1,
            // getOrNull returns null, and the tap is ignored.
            items.getOrNull(holder.bindingAdapterPosition)?.let { filter ->
                onSelect.invoke(filter)
            }
        }
        return holder
    }
}
