/*
 * Shows blocked companies in a RecyclerView list, each row showing the company name and a "简称"
 * label with its short name. A click handler is attached once per view holder when it is created,
 * and it passes the row's current company to the given ShieldCompanyCallback. DiffUtil treats rows
 * with the same companyUuid as one item, and redraws a row when the old and new items are not
 * equal.
 */
package com.quavoro.setting.ui.shieldcompany

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetItemBlockedCompanyBinding
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo

class CompanyBlockedItemAdapter(
    private val onItemClick: ShieldCompanyCallback,
) : ListAdapter<BlockedCompanyInfo.Company, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    class ItemDiffCallback : DiffUtil.ItemCallback<BlockedCompanyInfo.Company>() {
        override fun areItemsTheSame(
            oldItem: BlockedCompanyInfo.Company,
            newItem: BlockedCompanyInfo.Company
        ): Boolean {
            // Matching on companyUuid lets a renamed company update in place instead of being
            // removed and inserted again.
            return oldItem.companyUuid == newItem.companyUuid
        }

        override fun areContentsTheSame(
            oldItem: BlockedCompanyInfo.Company,
            newItem: BlockedCompanyInfo.Company
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SetItemBlockedCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding).apply {
            itemView.onClick {
                // The position is read when the click happens, because rows can shift after
                // binding. NO_POSITION means the holder is leaving the list or has not been laid
                // out yet, so the click is dropped.
                val clickedPosition = bindingAdapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@onClick
                val companyInfo = getItem(clickedPosition)
                companyInfo?.let { onItemClick(it) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ContentViewHolder.
        holder as ContentViewHolder
        val company = getItem(position) ?: return
        holder.binding.nameText.text = company.name
        "简称：${company.simpleName}".also { holder.binding.statusText.text = it }
    }

    class ContentViewHolder(val binding: SetItemBlockedCompanyBinding) :
        RecyclerView.ViewHolder(binding.root)
}
