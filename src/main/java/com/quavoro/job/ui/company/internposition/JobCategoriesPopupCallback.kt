/*
 * Flips the category arrow and highlights its text while the category popup is open, then restores
 * both on dismiss using the fragment's selectedIndex.
 */
package com.quavoro.job.ui.company.internposition

import com.lxj.xpopup.interfaces.SimpleCallback

internal class JobCategoriesPopupCallback(private val fragment: InternPositionFragment) : SimpleCallback() {
    override fun onShow() {
        with(fragment) {
            binding.firstImage.rotation = 180f
            binding.firstText.isSelected = true
        }
    }

    override fun onDismiss() {
        fragment.binding.firstImage.rotation = 0f
        // Stay highlighted while a category other than the first is chosen
        fragment.binding.firstText.isSelected = fragment.selectedIndex != 0
    }
}
