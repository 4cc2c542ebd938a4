/*
 * Dropdown popup offering two sort options that inflates its own layout, adds it to the popup
 * container and wires each option to a SortFilterOptionCallback.
 */
package com.quavoro.job.ui.search.intern

import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowSearchSoftFilterBinding
import com.quavoro.ktutils.view.onClick

class SortFilterPopup(activity: FragmentActivity, val callback: (String) -> Unit) :
    PartShadowPopupView(activity) {

    /**
     * Inflated without attaching; addInnerContent adds the root to attachPopupContainer.
     */
    val binding = JobWindowSearchSoftFilterBinding.inflate(LayoutInflater.from(activity), attachPopupContainer, false)

    override fun onCreate() {
        // secondOption gets index 0 and firstOption gets index 1.
        binding.secondOption.onClick(SortFilterOptionCallback(binding, this, 0))
        binding.firstOption.onClick(SortFilterOptionCallback(binding, this, 1))
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.rootLayout)
    }
}
