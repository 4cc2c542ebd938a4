/*
 * Handles three kinds of UI events for InternPositionFragment, chosen by the type given at
 * construction: a visibility change and taps on the two filter buttons. Each tap branch shows its
 * popup when it is hidden and dismisses it when it is shown.
 */
package com.quavoro.job.ui.company.internposition

import android.view.View

// type 0: exposure check on visibility, 1: toggle work address popup, else: toggle category popup
internal class InternPositionHandlers(
    private val fragment: InternPositionFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val visible = p1 as Boolean
                if (visible) {
                    // Only a change to visible schedules an exposure check on the list; hiding
                    // does nothing.
                    fragment.daScrollerListener.scheduleVisibilityCheck(fragment.binding.recyclerView)
                }
            }
            1 -> {
                p1 as View
                if (fragment.workAddressPopup.isShow) {
                    fragment.workAddressPopup.dismiss()
                } else {
                    // Syncs the popup's highlight with the current city filter before showing it.
                    fragment.workAddressPopup.setSelectedCity(fragment.keyword)
                    fragment.workAddressPopup.show()
                }
            }
            else -> {
                p1 as View
                if (fragment.categoryPopup.isShow) {
                    fragment.categoryPopup.dismiss()
                } else {
                    fragment.categoryPopup.show()
                }
            }
        }
    }
}
