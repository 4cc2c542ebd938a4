package com.quavoro.setting.ui.shieldcompany.batchmanage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A click on a company row of the batch screen (case 22 of the question module's click
 * dispatcher, which stays out of the build): toggles the company in the selection, rebinds the
 * row's checkbox and reports whether anything, or everything, is selected.
 */
internal class CompanySelectionToggle(
    private val viewHolder: BatchManageCompanyAdapter.CheckBoxCompanyViewHolder,
    private val adapter: BatchManageCompanyAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val company = adapter.currentList[position]
        val selectedCompanies = adapter.selectedCompanies
        // Removing an item always reports false for select-all; adding reports true once the
        // selection holds every item.
        val isSelectingAll = if (company in selectedCompanies) {
            selectedCompanies.remove(company)
            false
        } else {
            selectedCompanies.add(company)
            selectedCompanies.size == adapter.itemCount
        }
        adapter.notifyItemChanged(position, BatchManageCompanyAdapter.NOTIFY_TYPE_CHECKBOX)
        adapter.onItemClick(company, selectedCompanies.isNotEmpty(), isSelectingAll)
    }
}
