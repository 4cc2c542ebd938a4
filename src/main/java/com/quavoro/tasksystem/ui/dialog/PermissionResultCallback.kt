/*
 * Completes a storage permission request by casting the untyped target by type: 0 means
 * ImageActivity, anything else means AwardPicDialog. A grant calls the target's saveImage. A
 * denial shows a settings hint dialog once the system will no longer prompt, and a toast
 * otherwise. A target of the wrong class throws ClassCastException at the cast.
 */
package com.quavoro.tasksystem.ui.dialog

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog
import com.quavoro.ktutils.core.showToast

/**
 * Storage permission result: type 0 targets an [ImageActivity], any other type an [AwardPicDialog].
 */
class PermissionResultCallback(val target: Any, val type: Int) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        when (type) {
            0 -> if (result) {
                // The cast smart-casts target to ImageActivity for the calls that follow.
                target as ImageActivity
                target.saveImage()
            } else {
                target as ImageActivity
                // After a denial, a false rationale means the system prompt will not appear again.
                // The message is set after showStoragePermissionHint so that this text replaces
                // whatever the hint set.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(target, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//权限被拒绝，且不再弹出系统弹框
                    PermissionPermanentlyDeniedDialog(target).run {
                        showStoragePermissionHint()
                        binding.messageText.text = "您已永久禁止了存储权限，无法保存图片。请前往【设置】页面手动开启～"
                        show()
                    }
                } else {
                    // The rationale is still allowed, so the user can be asked again later.
                    target.showToast("请先授予存储权限才可使用该功能")
                }
            }
            else -> if (result) {
                target as AwardPicDialog
                target.saveImage()
            } else {
                target as AwardPicDialog
                // The rationale check needs an activity, so the dialog's host is asked;
                // requireActivity throws if the fragment is detached.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        target.requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {//权限被拒绝，且不再弹出系统弹框
                    target.apply {
                        PermissionPermanentlyDeniedDialog(requireContext()).run {
                            showStoragePermissionHint()
                            binding.messageText.text =
                                "您已永久禁止了存储权限，无法保存图片。请前往【设置】页面手动开启～"
                            show()
                        }
                    }
                } else {
                    target.requireContext().showToast("请先授予存储权限才可使用该功能")
                }
            }
        }
    }
}
