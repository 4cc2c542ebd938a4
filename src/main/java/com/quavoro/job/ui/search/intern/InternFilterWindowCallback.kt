/*
 * Highlights the filter tab text while the filter popup is open and logs an analytics event when
 * it shows.
 */
package com.quavoro.job.ui.search.intern

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.dalibrary.DAHelper

class InternFilterWindowCallback(private val fragment: SearchInternFragment) : SimpleCallback() {
    override fun onShow() {
        val shape = fragment.binding.secondText
        shape.isSelected = true
        DAHelper.addEvent("ssjgy","Search","sxs_1000153")
    }

    /**
     * On dismiss the highlight stays only if pageNumber is above zero, so a value of 0 clears it.
     */
    override fun onDismiss() {
        val shape = fragment.binding.secondText
        // Stays highlighted while any filter is applied
        shape.isSelected = fragment.internViewModel.pageNumber > 0
    }
}
