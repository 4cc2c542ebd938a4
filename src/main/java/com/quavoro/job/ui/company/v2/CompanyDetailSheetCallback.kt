/*
 * Handles bottom sheet state changes for the company detail activity. While the sheet settles, it
 * re-applies the activity's sheetState as an animated peek height. Once the sheet is fully
 * expanded, it sets the view model's sheetExpanded to true. Slide events are ignored.
 */
package com.quavoro.job.ui.company.v2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CompanyDetailSheetCallback(private val activity: CompanyDetailV2Activity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_SETTLING -> {
                activity.bottomSheetBehavior.setPeekHeight(activity.sheetState, true)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.viewModel.sheetExpanded.value = true
            }
            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
