/*
 * Passes STATE_EXPANDED to the activity's internsBehavior and only afterwards runs the given
 * action.
 */
package com.quavoro.activity.webview

import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetExpandAction(private val activity: SxhWebActivity) : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
        activity.internsBehavior.OooO0O0(BottomSheetBehavior.STATE_EXPANDED)
        action.invoke()
    }
}
