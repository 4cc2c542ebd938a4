/*
 * Ties the company dialog's visibility to the interns bottom sheet. Expanded sets its alpha to 1,
 * collapsed sets it to 0, and while dragging the alpha follows the slide offset. Each value is
 * copied into activity.companyAlpha, and setLightStatusBars gets true once the offset reaches 0.5.
 */
package com.quavoro.tv.ui.little

import android.view.View
import cn.jiguang.ah.OutlinedHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class InternsSheetCallback(private val activity: LittleLiveActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.companyDialogBinding?.rootLayout?.alpha = 1f
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.companyDialogBinding?.rootLayout?.alpha = 0f
            }
        }
        // In any other state the alpha from the last slide stays, and a missing binding stores 0.
        activity.companyAlpha = (activity.companyDialogBinding?.rootLayout?.alpha ?: 0f)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.companyDialogBinding?.rootLayout?.alpha = slideOffset
        activity.companyAlpha = (activity.companyDialogBinding?.rootLayout?.alpha ?: 0f)

        val window = activity.window
        OutlinedHelpers.setLightStatusBars(window, window.decorView, slideOffset >= 0.5f)
    }
}
