package com.quavoro.setting.ui.shieldcompany.batchmanage

import android.view.View
import com.quavoro.setting.R

/**
 * Click listener whose action code picks the behavior: 0 cancels blocks for the selection, 1
 * selects all, and any other value closes the screen.
 */
class BatchManageClickHandler(private val activity: BatchManageActivity, private val action: Int) :
    (View) -> Unit {
    override fun invoke(v: View) {

        when (action) {
            // cancel the block of every selected company
            0 -> {
                val viewModel = activity.viewModel
                // fetch selected company uuids
                val company = activity.listAdapter.selectedCompanies.map { it.companyUuid }

                // With nothing selected this still passes an empty list.
                viewModel.requestCancelBlockCompany(ArrayList(company))
            }

            // select every company in the list
            1 -> {

                val adapter = activity.listAdapter

                adapter.currentList.forEach {
                    adapter.selectedCompanies.add(it)
                }
                // payload 2 refreshes only the selection state of the items
                adapter.notifyItemRangeChanged(
                    0, adapter.itemCount, 2
                )
                // Mirrors the all-selected state that BatchManageSelectionHandler would set:
                // checked icon and enabled delete button.
                activity.binding.selectText.setCompoundDrawablesWithIntrinsicBounds(
                    activity.getDrawable(R.drawable.set_icon_all_selected), null, null, null
                )
                activity.binding.actionButton.isEnabled = true
            }

            else -> activity.finish()
        }
    }
}
