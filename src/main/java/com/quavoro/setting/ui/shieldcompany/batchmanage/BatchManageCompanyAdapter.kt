/*
 * Shows blocked companies as checkable rows for batch management and keeps the checked ones in
 * selectedCompanies. Each row's clicks go to a CompanySelectionToggle built with that holder and
 * this adapter. A full bind draws the name, short name and check state. A partial bind carrying
 * NOTIFY_TYPE_CHECKBOX redraws only the checkbox. DiffCallback decides which rows changed when a
 * new list is submitted.
 */
package com.quavoro.setting.ui.shieldcompany.batchmanage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetItemCheckboxCompanyBinding
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo

internal class BatchManageCompanyAdapter(
    val onItemClick: BatchManageSelectionHandler
) : ListAdapter<BlockedCompanyInfo.Company, BatchManageCompanyAdapter.CheckBoxCompanyViewHolder>(DiffCallback()) {

    class CheckBoxCompanyViewHolder(val binding: SetItemCheckboxCompanyBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * 已经选择的item
     */
    val selectedCompanies = HashSet<BlockedCompanyInfo.Company>()

    override fun onBindViewHolder(holder: CheckBoxCompanyViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val isSelected = selectedCompanies.contains(item)
        holder.binding.apply {
            nameText.text = item.name
            statusText.text = "简称：${item.simpleName}"
            // Set on every bind because holders are recycled and would otherwise keep a previous
            // row's check state.
            checkBox.isChecked = isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxCompanyViewHolder {
        val binding = SetItemCheckboxCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckBoxCompanyViewHolder(binding).also { holder ->
            holder.itemView.onClick(CompanySelectionToggle(holder, this))
        }
    }

    override fun onBindViewHolder(holder: CheckBoxCompanyViewHolder, position: Int, payloads: List<Any?>) {
        // Empty payloads mean a full rebind of name, short name and checkbox.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach { payload ->
                if (payload == NOTIFY_TYPE_CHECKBOX) {
                    val item = getItem(position) ?: return
                    val isSelected = selectedCompanies.contains(item)
                    holder.binding.apply {
                        checkBox.isChecked = isSelected
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Payload a caller passes with a change notification to ask for a checkbox-only refresh.
         */
        internal const val NOTIFY_TYPE_CHECKBOX = 2
    }
}
