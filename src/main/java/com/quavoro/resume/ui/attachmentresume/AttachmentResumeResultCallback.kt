/*
 * Handles two kinds of results for the attachment resume screen. A chooser result reloads the list
 * through the view model on RESULT_OK. A storage permission result either continues a pending
 * download or explains the refusal. The result arrives as Any? and is cast per kind, so kind must
 * match the contract this callback was registered with.
 */
package com.quavoro.resume.ui.attachmentresume

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog
import com.quavoro.ktutils.core.showToast

class AttachmentResumeResultCallback(
    val activity: AttachmentResumeActivity,
    val kind: Int  // 0 = attachment chooser result, else = storage permission result
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.refresh()
                }
            }
            else -> {
                if (result as Boolean) {
                    // A granted permission continues the download saved in pendingResume. If
                    // nothing is pending, the grant has no effect.
                    val resume = activity.pendingResume
                    if (resume != null) {
                        activity.downloadAttachment(resume)
                    }
                } else {
                    // After a denial, a false rationale flag means the system will not prompt
                    // again, so a dialog points to settings. Otherwise a plain toast asks for the
                    // permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // Permission permanently denied: point the user to the settings page
                        val dialog = PermissionPermanentlyDeniedDialog(activity)
                        dialog.setupView()
                        // The dialog's message text is replaced after setupView and before show.
                        dialog.binding.messageText.text =
                            "\u60a8\u5df2\u6c38\u4e45\u7981\u6b62\u4e86\u5b58\u50a8\u6743\u9650\uff0c\u4e0b\u8f7d\u7b80\u5386\u65e0\u6cd5\u6b63\u5e38\u8fdb\u884c\u3002\u8bf7\u524d\u5f80\u3010\u8bbe\u7f6e\u3011\u9875\u9762\u624b\u52a8\u5f00\u542f\uff5e"
                        dialog.show()
                    } else {
                        activity.showToast("\u8bf7\u5148\u6388\u4e88\u5b58\u50a8\u6743\u9650\u624d\u53ef\u4f7f\u7528\u8be5\u529f\u80fd")
                    }
                }
            }
        }
    }
}
