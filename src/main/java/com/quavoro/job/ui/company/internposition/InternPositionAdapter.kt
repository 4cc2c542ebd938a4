/*
 * Renders paged company job items into rows and reports taps and exposures. Each row's click
 * handler fetches the current item by its adapter position and hands the position and item to the
 * actions callback. Binding fills the row texts and stores the item's uuid as the view tag.
 * InternVH.upload later sends that tag as the parameter of an exposure event. Differ tells the
 * paging diff that items match by uuid and count as unchanged when equal.
 */
package com.quavoro.job.ui.company.internposition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.utils.buildTagText
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemCampusRecruitingJobItemBinding
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.ktutils.view.onClick

internal class InternPositionAdapter(diffCallback: DiffUtil.ItemCallback<CompanyCampusJob.Data>) :
    PagingDataAdapter<CompanyCampusJob.Data, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Invoked with (position, item); while it is null, taps do nothing.
     */
    var actions: InternPositionCallbacks? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = JobItemCampusRecruitingJobItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return InternVH(binding).apply {
            itemView.onClick {
                val position = bindingAdapterPosition
                if (position != -1) {
                    // getItem returns null for a placeholder that has not loaded yet, and in that
                    // case the tap is dropped.
                    getItem(position)?.let { item -> actions?.invoke(position, item) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InternVH
        val item = getItem(position) ?: return
        holder.itemView.tag = item.uuid
        with(holder.binding) {
            jobName.text = item.name
            applyCount.text = item.refresh
            category.text = item.salaryDesc
            // Any value that toInt cannot parse falls back to 0. For example, "3" gives 3 and
            // "abc" gives 0.
            val day = runCatching { item.day.toInt() }.getOrElse { 0 }
            val month = runCatching { item.monthNum.toInt() }.getOrElse { 0 }
            city.text = buildTagText(day, month, item.city, null, null)
        }
    }

    class InternVH(val binding: JobItemCampusRecruitingJobItemBinding) :
        RecyclerView.ViewHolder(binding.root), IDaUpload {
        override fun upload() {
            // A row that has never been bound has no tag and sends nothing.
            val tag = itemView.tag ?: return
            val chain = DAHelper.DAPageChain("gsxqy")
            chain.eventType = "exposure"
            chain.eventValue = "gszy"
            chain.eventId = "sxs_1000074"
            chain.eventParam = tag.toString()
            chain.send()
        }

        override fun tag(): Any? = itemView.tag
    }

    class Differ : DiffUtil.ItemCallback<CompanyCampusJob.Data>() {
        override fun areItemsTheSame(
            oldItem: CompanyCampusJob.Data,
            newItem: CompanyCampusJob.Data
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: CompanyCampusJob.Data,
            newItem: CompanyCampusJob.Data
        ): Boolean {
            // Content equality uses equals on the whole item, so any changed field makes the row
            // rebind.
            return oldItem == newItem
        }
    }
}
