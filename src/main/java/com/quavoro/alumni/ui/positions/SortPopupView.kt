/*
 * Part-shadow popup that shows the sort options from an inflated binding. It adds the binding's
 * root to the popup container and makes it wrap its content height.
 */
package com.quavoro.alumni.ui.positions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.alumni.databinding.AlPopupSortFilterBinding

class SortPopupView(
    context: Context,
) : PartShadowPopupView(context) {
    /**
     * Inflated without a parent; the root is attached in addInnerContent.
     */
    val binding: AlPopupSortFilterBinding = AlPopupSortFilterBinding.inflate(LayoutInflater.from(context))
    override fun onCreate() {
        binding.rootView.apply {
            // The cast needs layout params to be set already, which the addView in addInnerContent
            // supplies.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
    override fun addInnerContent() {
        attachPopupContainer.addView(binding.rootView)
    }
}
