/*
 * Turns activity results from the identity screens into UI updates, choosing the branch by the
 * kind fixed at construction. Kinds 0 and 1 cast the host to IdentityAuthActivity, and any other
 * kind casts it to ManualReviewActivity, so a mismatched host throws ClassCastException when the
 * result arrives.
 */
package com.quavoro.hr.user.ui.identity

import android.Manifest
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import coil3.load
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast

class ImagePickCallback(private val activity: HRBaseActivity, private val kind: Int) : ActivityResultCallback<Any?> {

    // 0: identity photo picked, 1: camera permission result, otherwise: manual review photo picked
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The bare cast smart-casts activity for the rest of this branch; here a null uri
                // is still stored and loaded, unlike the manual-review branch.
                activity as IdentityAuthActivity
                (result as Uri?).let { uri ->
                    activity.imageUri = uri
                    activity.binding.llCover.visibility = View.GONE
                    activity.binding.face.load(uri)
                    activity.updateNextButtonState()
                }

            }
            1 -> {
                activity as IdentityAuthActivity
                (result as Boolean).let { isGrand ->
                    if (isGrand) {
                        activity.requestBioassayToken()
                    } else {
                        // A denial is split so that only a permanent denial, where the system
                        // dialog will no longer appear, sends the user to settings.
                        if (PermissionUtils.isPermanentlyDenied(activity, listOf(Manifest.permission.CAMERA))) {
                            showToast(activity, "应用没有<相机>权限，请前往设置打开")
                        } else {
                            showToast(activity, "应用没有<相机>权限")
                        }
                    }
                }
            }
            else -> {
                activity as ManualReviewActivity
                (result as Uri?)?.let { uri ->
                    activity.imageUri = uri
                    activity.binding.llCover.visibility = View.GONE
                    activity.binding.ivPreview.load(uri)
                    activity.binding.btnNext.isEnabled = true
                } ?: kotlin.run {
                    activity.binding.btnNext.isEnabled = false
                }
            }
        }
    }
}
