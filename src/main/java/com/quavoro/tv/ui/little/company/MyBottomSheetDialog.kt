package com.quavoro.tv.ui.little.company

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class MyBottomSheetDialog(context: Context): BottomSheetDialog(context) {
    /**
     * Every cancel() call throws, so nothing here closes the sheet.
     */
    override fun cancel() {
        throw NullPointerException()
    }
}
