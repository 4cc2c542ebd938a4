/*
 * Handles the storage-permission result: on a grant it runs and then clears the pending save, on a
 * denial it shows a toast, and in both cases it removes the fragment so the next save attaches a
 * new one.
 */
package com.quavoro.job.ui.dialog

import androidx.activity.result.ActivityResultCallback
import com.quavoro.ktutils.core.showToast

class StoragePermissionCallback(private val fragment: CreateImageDialog.StoragePermissionFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.onGranted?.run()
            // Cleared so that a later result cannot run the same save twice.
            fragment.onGranted = null
        } else {
            fragment.context?.showToast("请授予存储权限")
        }
        fragment.activity?.let { activity ->
            activity.supportFragmentManager?.run {
                beginTransaction().remove(fragment).commit()
                // Executing at once means the next lookup by tag no longer finds this fragment.
                executePendingTransactions()
            }
        }
    }
}
