/*
 * Shows an unsaved-changes dialog on this Activity. onExit runs only from the exit button; the
 * cancel button is given no callback.
 */
package com.quavoro.resume

import android.app.Activity
import com.quavoro.baselibrary.dialog.TipsCommonDialog

fun Activity.showUnsavedChangesDialog(onExit: () -> Unit) {
    val dialog = TipsCommonDialog(this)
    dialog.setTitleText("提示")
    dialog.setMessage("您所修改的内容还未保存，是否直接退出？")
    dialog.setCancelButton("暂不")
    dialog.setSecondaryButton("退出", { onExit() })
    dialog.show()
}
