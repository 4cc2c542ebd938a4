/*
 * Keeps the sort tab's highlight in step with its popup: it is on while the popup is open and,
 * after closing, only while stateLiveData is non-null. The same event is logged on both show and
 * dismiss.
 */
package com.quavoro.job.ui.search.company

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.dalibrary.DAHelper

class SortPopupCallback(val fragment: SearchCompanyFragment) : SimpleCallback() {

    override fun onShow() {
        fragment.binding.apply {
            secondText.isSelected = true
        }
        DAHelper.addEvent("ssjgy", "Search", "sxs_1000134")
    }

    override fun onDismiss() {
        fragment.binding.apply {
            secondText.isSelected =
                fragment.getCompanyVM().stateLiveData.value != null
        }
        DAHelper.addEvent("ssjgy", "Search", "sxs_1000134")
    }
}
