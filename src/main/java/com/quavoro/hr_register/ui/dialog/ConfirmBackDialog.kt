/*
 * Wraps a CommonDialog asking the user to confirm leaving a page whose edits won't be saved.
 */
package com.quavoro.hr_register.ui.dialog

import android.app.Activity
import dialog.CommonDialog

class ConfirmBackDialog(activity: Activity, op: () -> Unit) {
    val dialog = CommonDialog(activity).apply {
        setMessage("返回后本页编辑信息将不会保存，是否返确认返回上一步")
        setNegativeButton("取消", null)
        // Only the confirm button invokes op.
        setPositiveButton("确定") { _, _ ->
            op.invoke()
        }
    }

    fun show() {
        dialog.show()
    }
}
