/*
 * Shows a bottom picker with two options. Each option passes this dialog and its own index, 0 or
 * 1, to a MoreOperationClickHandler.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Activity
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog

class MoreOperationDialog(
    val activity: Activity
) {

    fun show() {
        BottomSinglePickerViewDialog(activity).apply {
            addOption("切换身份", MoreOperationClickHandler(this@MoreOperationDialog, 0))
            addOption("退出登录", MoreOperationClickHandler(this@MoreOperationDialog, 1))
        }.showPicker()
    }
}
