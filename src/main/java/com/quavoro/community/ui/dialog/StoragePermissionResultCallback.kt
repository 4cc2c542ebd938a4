/*
 * Handles the storage permission result for a helper fragment. If granted, it runs the fragment's
 * pending callback. If denied, it shows a toast. Either way it removes the fragment.
 */
package com.quavoro.community.ui.dialog

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentTransaction
import com.quavoro.ktutils.core.showToast

class StoragePermissionResultCallback(
    val fragment: CreateImageDialog.StoragePermissionFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.permissionCallback?.run()
            // Cleared after running, so a later grant cannot run the same action twice.
            fragment.permissionCallback = null
        } else {
            fragment.context?.showToast("请授予存储权限")
        }

        fragment.activity?.supportFragmentManager?.apply {
            val ft: FragmentTransaction = beginTransaction()
            ft.remove(fragment)
            // Allowing state loss avoids an exception if the activity has already saved its state.
            // executePendingTransactions applies the removal at once.
            ft.commitAllowingStateLoss()
            executePendingTransactions()
        }
    }
}
