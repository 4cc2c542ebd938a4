/*
 * Handles the result of a multiple-permission request. postInteraction runs only when no
 * permission comes back refused, and any refusal ends in a dialog or a toast.
 */
package com.quavoro.tv.ui.live

import androidx.activity.result.ActivityResultCallback
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.ui.live.dialog.PermissionPermanentlyDeniedDialog

class PermissionResultCallback(val helper: LiveActivityPortraitHelper) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty map contains no false, so it counts as all granted.
        if (result.values.contains(false)) {
            // A permanent denial of a refused permission shows a dialog; any other denial shows a toast.
            if (PermissionUtils.isPermanentlyDenied(helper.activity, result.filterValues { !it }.keys)) {
                PermissionPermanentlyDeniedDialog(helper.activity).show()
            } else {
                helper.activity.showToast("权限已被拒绝，无法申请视频连麦~")
            }
        } else {
            helper.postInteraction()
        }
    }
}
