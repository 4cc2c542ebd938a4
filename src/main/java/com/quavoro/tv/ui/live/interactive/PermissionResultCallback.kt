package com.quavoro.tv.ui.live.interactive

import androidx.activity.result.ActivityResultCallback
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.ui.live.dialog.PermissionPermanentlyDeniedDialog

/**
 * Handles a multi-permission request for the interactive fragment. When no permission is denied,
 * local media starts. Otherwise the denial is reported and the session ends.
 */
class PermissionResultCallback(val fragment: InteractiveFragment) :
ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        with(fragment) {
            // One false value is enough to take the denial path. An empty map has no false and
            // goes on to startLocalMedia().
            if (result!!.values.contains(false)) {
                val keys = result.keys
                var permanentlyDenied = false
                for (str in keys) {
                    // Stops at the first denied key without a rationale, so the dialog shows at most once
                    // and replaces the toast.
                    if (result[str] == false && !shouldShowRequestPermissionRationale(str)) {
                        PermissionPermanentlyDeniedDialog(requireContext()).show()
                        permanentlyDenied = true
                        break
                    }
                }
                // The toast appears only when the permanently-denied dialog was not shown.
                if (!permanentlyDenied)
                    requireContext().showToast("应用没有<相机><麦克风>权限，无法连麦~ 请前往设置打开权限")
                // Any denial ends the session, by exitRoom() inside a room or by closeFragment()
                // outside one.
                if (isInRoom)
                    trtcCloud.exitRoom()
                else
                    closeFragment()
            } else {
                // Reached only when every requested permission was granted.
                startLocalMedia()
            }
        }
    }
}
