package com.quavoro.tv.ui.little.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.tv.ui.little.LittleLiveActivity

/**
 * The mobile live's "more" sheet (layout tv_dialog_operation): report the live or share it. Its two
 * rows run OperationDialogClick, which opens the report or share dialog over [activity].
 */
class OperationDialog(val activity: LittleLiveActivity, theme: Int) : BottomSheetDialog(activity, theme) {

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
