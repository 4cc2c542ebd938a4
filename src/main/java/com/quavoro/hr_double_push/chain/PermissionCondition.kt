/*
 * A push-chain step that requires both CAMERA and RECORD_AUDIO. If both are already held, it calls
 * onGranted and then proceed at once. Otherwise a dialog stores the chain in pendingChain and, on
 * confirm, launches the system request, whose callback finishes the step. Denying or cancelling
 * sets the chain's index to 0.
 */
package com.quavoro.hr_double_push.chain

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.hr_double_push.chain.base.BelleRio
import com.quavoro.hr_double_push.chain.base.PushCondition
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.ktutils.core.PermissionUtils

/**
 * 权限条件
 *
 * */
class PermissionCondition(
    val activity: PushFlowActivity,
    val onGranted: () -> Unit
) : PushCondition {


    /**
     * Set by showPermissionDialog and cleared once a result has been handled; a result that
     * arrives with no pending chain is ignored.
     */
    var pendingChain: BelleRio? = null

    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED, so this object must be built early in the
     * activity's lifecycle.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { values: Map<String, Boolean> ->
            pendingChain?.let {
                if (values[Manifest.permission.CAMERA] == true && values[Manifest.permission.RECORD_AUDIO] == true) {
                    // 权限已经开启
                    onGranted.invoke()
                    it.proceed()
                } else {
                    it.index = 0
                }
                pendingChain = null
            }

        }


    override fun handle(chain: BelleRio) {
        val arr = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (PermissionUtils.hasPermissions(activity, *arr)) {
            // 权限已经开启
            onGranted.invoke()
            chain.proceed()
        } else {
            showPermissionDialog(chain)
        }

    }

    fun showPermissionDialog(chain: BelleRio) {
        pendingChain = chain
        TipsCommonDialog(activity).apply {
            setTitleText("权限申请")
            setMessage("请开启摄像头和麦克风权限")
            setCancelButton { chain.index = 0 }
            setPrimaryButton {
               permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            }
            show()
        }
    }

}
