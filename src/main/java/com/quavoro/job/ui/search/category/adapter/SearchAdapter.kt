/*
 * Shows search results, putting each bean's title and desc into two text views, and passes the
 * tapped bean to listener.
 */
package com.quavoro.job.ui.search.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobItemChooseExpectJobSearchBinding
import com.quavoro.job.model.SearchIndustryBean
import com.quavoro.job.ui.search.category.ChooseIndustryClickHandler
import com.quavoro.ktutils.view.onClick

/**
 * 职位分类搜索结果列表
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.VH>() {

    /**
     * Must be assigned before the list asks for its count, since reading an unset lateinit
     * property throws.
     */
    lateinit var items: MutableList<SearchIndustryBean>
    var listener: ChooseIndustryClickHandler? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = items[position].run {
            this
        }
        // Both views are set on every bind, so a recycled holder shows no leftover text.
        holder.binding.let {
            it.type.text = bean.title
            it.city.text = bean.desc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = JobItemChooseExpectJobSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = VH(binding)
        holder.itemView.onClick {
            // Read at tap time so a recycled holder reports the row it currently shows;
            // NO_POSITION means the row is gone or awaiting layout.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@onClick
            listener?.invoke(items[position])
        }

        return holder
    }

    class VH(val binding: JobItemChooseExpectJobSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

}
