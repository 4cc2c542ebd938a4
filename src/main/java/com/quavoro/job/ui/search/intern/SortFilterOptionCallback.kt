package com.quavoro.job.ui.search.intern

import android.view.View
import com.quavoro.job.databinding.JobWindowSearchSoftFilterBinding

/**
 * Click handler of a sort option in [SortFilterPopup]: marks the chosen option, closes the popup
 * and reports "0" or "1" depending on [optionIndex].
 */
class SortFilterOptionCallback(val binding: JobWindowSearchSoftFilterBinding, val popup: SortFilterPopup, val optionIndex: Int)
    : Function1<View, Unit> {
    override fun invoke(p1: View) {
        popup.run {
            // Index 0 selects secondOption and reports "0". Any other index selects firstOption
            // and reports "1", so exactly one option stays selected.
            when(optionIndex){
                0 -> {
                    binding.secondOption.isSelected = true
                    binding.firstOption.isSelected = false
                    dismiss()
                    callback("0")
                }
                else -> {
                    binding.secondOption.isSelected = false
                    binding.firstOption.isSelected = true
                    dismiss()
                    callback("1")
                }
            }
        }
    }
}
