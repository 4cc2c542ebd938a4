/*
 * Moves the header's bannerContainer to the selected tab position and does not use the passed
 * view.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.View

internal class InternTabSelectAction(
    private val headerManager: InternHeaderManager
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        headerManager.binding.bannerContainer.setCurrentItem(position)
    }
}
