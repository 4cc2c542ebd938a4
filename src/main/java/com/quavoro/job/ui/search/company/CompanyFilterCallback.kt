/*
 * Keeps the filter tab's highlight in step with the company filter popup: it is on while the popup
 * is open, and after closing it stays on only while the view model's pageIndex is above zero.
 */
package com.quavoro.job.ui.search.company

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.dalibrary.DAHelper

class CompanyFilterCallback(val fragment: SearchCompanyFragment) : SimpleCallback() {

    override fun onShow() {
        fragment.binding.apply {
            firstText.isSelected = true
        }
        DAHelper.addEvent("ssjgy", "Search", "sxs_1000162")
    }

    override fun onDismiss() {
        fragment.binding.apply {
            firstText.isSelected = fragment.getCompanyVM().pageIndex > 0
        }
    }
}
