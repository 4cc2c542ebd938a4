/*
 * Lets the list adapter diff search result lists, pairing rows by company UUID so a changed
 * company updates in place.
 */
package com.quavoro.setting.ui.shieldcompany.search

import androidx.recyclerview.widget.DiffUtil

import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearchedView

class DiffCallback : DiffUtil.ItemCallback<CompanySearchedView>() {

    override fun areItemsTheSame(
        oldItem: CompanySearchedView,
        newItem: CompanySearchedView
    ): Boolean {
        return oldItem.companyUuid == newItem.companyUuid
    }

    override fun areContentsTheSame(
        oldItem: CompanySearchedView,
        newItem: CompanySearchedView
    ): Boolean {
        // Relies on the item's equals; a matched row rebinds only when this is false.
        return oldItem == newItem
    }

}
