/*
 * Mirrors the popup on the header's third filter text and second arrow, selecting both on show and
 * deselecting on dismiss; collectConfigChanges also clears these flags.
 */
package com.quavoro.job.ui.home.recommend

import com.lxj.xpopup.interfaces.SimpleCallback

class InternFilterPopupCallback(private val fragment: JobRecommendFragment) : SimpleCallback() {
    override fun onShow() {
        fragment.headerFilterBinding.thirdFilterText.isSelected = true
        fragment.headerFilterBinding.secondArrowImage.isSelected = true
    }

    override fun onDismiss() {
        fragment.headerFilterBinding.thirdFilterText.isSelected = false
        fragment.headerFilterBinding.secondArrowImage.isSelected = false
    }
}
