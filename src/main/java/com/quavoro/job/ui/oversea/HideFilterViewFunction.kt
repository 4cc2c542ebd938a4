/*
 * Hides the fragment's filter view each time it is invoked and ignores the string set it receives.
 */
package com.quavoro.job.ui.oversea

import android.view.View

internal class HideFilterViewFunction(
    private val fragment: OverseaFragment
) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) {
        fragment.binding.filterLayout.filterView.visibility = View.GONE
    }
}
