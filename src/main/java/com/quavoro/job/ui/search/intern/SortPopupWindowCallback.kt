/*
 * Highlights the sort tab text while the sort popup is open and logs one analytics event on both
 * show and dismiss.
 */
package com.quavoro.job.ui.search.intern

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.dalibrary.DAHelper

class SortPopupWindowCallback(private val fragment: SearchInternFragment) : SimpleCallback() {
    override fun onShow() {
        fragment.binding.fourthText.isSelected = true
        DAHelper.addEvent("ssjgy","Search","sxs_1000155")
    }

    /**
     * After dismissal the highlight remains only if filterData holds a value.
     */
    override fun onDismiss() {
        val shape = fragment.binding.fourthText
        val internFilterData = fragment.internViewModel.filterData.value
        shape.isSelected = internFilterData != null
        DAHelper.addEvent("ssjgy","Search","sxs_1000155")
    }
}
