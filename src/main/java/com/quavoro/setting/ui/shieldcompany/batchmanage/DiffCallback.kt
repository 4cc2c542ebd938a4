/*
 * Tells ListAdapter how to match companies between list versions. Rows are the same company when
 * companyUuid matches, and unchanged when the whole objects are equal.
 */
package com.quavoro.setting.ui.shieldcompany.batchmanage

import androidx.recyclerview.widget.DiffUtil
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo

internal class DiffCallback : DiffUtil.ItemCallback<BlockedCompanyInfo.Company>() {

    override fun areItemsTheSame(
        oldItem: BlockedCompanyInfo.Company,
        newItem: BlockedCompanyInfo.Company
    ): Boolean {
        return oldItem.companyUuid == newItem.companyUuid
    }

    override fun areContentsTheSame(
        oldItem: BlockedCompanyInfo.Company,
        newItem: BlockedCompanyInfo.Company
    ): Boolean {
        // A company with the same companyUuid but any differing field counts as changed and is
        // rebound.
        return oldItem == newItem
    }
}
