/*
 * The listener does two jobs for the preview activity. As an insets listener, it pads the view by
 * the top system bar inset and pads shapeLayout's bottom by 16dp plus the bottom inset. As the
 * storage permission callback, it downloads the loaded resume on grant. On denial it shows a
 * settings dialog when the denial looks permanent, or a toast otherwise.
 */
package com.quavoro.resume.ui.preview

import android.Manifest
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast

class PreviewResumeListener(val activity: PreviewResumeActivity) :
    OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        view.updatePadding(top = safeInsets.top)
        val contentContainer = activity.viewBinding.shapeLayout
        // For example, at density 2.75 with a 48px bottom inset, the bottom padding is 44 + 48 =
        // 92px.
        contentContainer.updatePadding(bottom = 16.dpToPx(activity) + safeInsets.bottom)

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // 已授权
            activity.viewModel.resumeDetail.value?.let { resumeDetail ->
                val fileName = buildString {
                    append(resumeDetail.info.base[0].nickname)
                    append("-简历-")
                    // This name has no timestamp suffix and ends with the language marker.
                    append(if (activity.language == "chinese") "中" else "英")
                }
                activity.downloadResume(fileName, resumeDetail)
            }
        } else {
            // 未授权
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // 已经永久禁止
                val dialog = PermissionPermanentlyDeniedDialog(activity)
                dialog.showStoragePermissionHint()
                // The dialog's message is replaced with text about downloading the resume.
                dialog.binding.messageText.setText("您已永久禁止了存储权限，下载简历无法正常进行。请前往【设置】页面手动开启～")
                dialog.show()
            } else {
                activity.showToast("请先授予存储权限才可使用该功能")
            }
        }
    }
}
