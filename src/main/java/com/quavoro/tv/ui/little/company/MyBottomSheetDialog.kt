package com.quavoro.tv.ui.little.company

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class MyBottomSheetDialog(context: Context): BottomSheetDialog(context) {
    /**
     * Every cancel() call closes the sheet through the base dialog.
     */
    override fun cancel() {
        super.cancel()
    }
}
