/*
 * Refreshes the batch-manage screen's controls after the list selection changes: the action button
 * follows whether anything is selected, and the select-all icon follows whether everything is.
 */
package com.quavoro.setting.ui.shieldcompany.batchmanage

import com.quavoro.setting.R
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo

class BatchManageSelectionHandler(private val activity: BatchManageActivity) :
    (BlockedCompanyInfo.Company, Boolean, Boolean) -> Unit {
    override fun invoke(company: BlockedCompanyInfo.Company, hasSelection: Boolean, allSelected: Boolean) {

        activity.binding.actionButton.isEnabled = hasSelection
        activity.binding.selectText.setCompoundDrawablesWithIntrinsicBounds(
            activity.getDrawable(
                when {
                    // A partial selection falls through to the normal checkbox icon, the same as
                    // having nothing selected.
                    allSelected -> R.drawable.set_icon_all_selected
                    else -> R.drawable.set_checkbox_normal
                }
            ), null, null, null
        )
    }
}
