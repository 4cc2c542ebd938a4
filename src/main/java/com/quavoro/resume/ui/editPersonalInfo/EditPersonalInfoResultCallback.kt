/*
 * Routes each activity result of the personal-info editor to the matching step, choosing the
 * branch by the tag the instance was built with. Avatar changes form a chain: a picked image (tag
 * 1) or a camera capture (tag 3, reached after the permission check in tag 2) goes to cropping,
 * and the crop result (tag 0) is uploaded. The preset-avatar result (else branch) and the phone
 * result (tag 4) write straight into the activity's baseInfo. Each instance must be registered
 * with a launcher whose result type matches its tag, because the unchecked casts throw otherwise.
 * onNext moves the flow on to the education step.
 */
package com.quavoro.resume.ui.editPersonalInfo

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.quavoro.resume.databinding.ResumeActivityEditPersonalInfoBinding
import com.quavoro.resume.model.AvatarModel
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.deleteFile
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch

/**
 * Handles the activity results of [EditPersonalInfoActivity], selected by [tag].
 */
class EditPersonalInfoResultCallback(
    private val activity: EditPersonalInfoActivity,
    val tag: Int
) : ActivityResultCallback<Any?>, ResolveActivity.OnNextAction {
    override fun onActivityResult(result: Any?) {
        when (tag) {
            0 -> {
                // Crop result: the temporary camera file is deleted and cleared below whether or
                // not a cropped URI came back, so a cancelled crop also removes it.
                val activityResult = result as ActivityResult
                val data = activityResult.data
                if (data != null) {
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        // The upload runs in the activity's lifecycle scope, so it is cancelled if
                        // the activity is destroyed before it finishes.
                        activity.lifecycleScope.launch {
                            activity.uploadAvatar(resultUri)
                        }
                    }
                }
                activity.cameraFile?.deleteFile()
                activity.cameraFile = null
            }

            1 -> {
                // Null when the picker is dismissed, and then nothing happens.
                val uri = result as Uri?
                uri?.let {
                    activity.startCrop(it)
                }
            }

            2 -> {
                val granted = result as Boolean
                if (granted) {
                    activity.takePhoto()
                } else {
                    // Only the toast wording differs: after a permanent denial the user is pointed
                    // to the system settings, since the permission dialog will not appear again.
                    if (PermissionUtils.isPermanentlyDenied(
                            activity,
                            listOf(Manifest.permission.CAMERA)
                        )
                    ) {
                        activity.showToast("应用没有<相机>权限，请前往设置打开")
                    } else {
                        activity.showToast("应用没有<相机>权限")
                    }
                }
            }

            3 -> {
                val success = result as Boolean
                if (success) {
                    // Cropping reads the cameraUri prepared before the capture; a failed or
                    // cancelled capture starts no crop.
                    activity.cameraUri?.let {
                        activity.startCrop(it)
                    }
                }
            }

            4 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    if (intent != null) {
                        // Missing extras become empty strings rather than null.
                        val phone = intent.getStringExtra("key_phone") ?: ""
                        val areaCode =
                            intent.getStringExtra("key_area_code") ?: ""
                        // With baseInfo null, baseInfo?.phone is null and so never equals the
                        // string, so the flag and the displayed text still update while the
                        // assignments do nothing.
                        if (phone != activity.baseInfo?.phone || areaCode != activity.baseInfo?.areaCode) {
                            activity.baseInfo?.phone = phone
                            activity.baseInfo?.areaCode = areaCode
                            // Sets the same avatarChanged flag that name edits set, and the
                            // displayed number is passed through maskPhone rather than shown in
                            // full.
                            activity.avatarChanged = true
                            activity.binding
                                .fifthItem.setContent(EditPersonalInfoActivity.maskPhone(phone))
                        }
                    }
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    if (intent != null) {
                        // From API 33 the typed overload is used; earlier versions fall back to
                        // the untyped call.
                        val avatarModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("key_data", AvatarModel::class.java)
                        } else {
                            intent.getParcelableExtra<AvatarModel>("key_data")
                        }
                        avatarModel?.let { model ->
                            activity.tempFile = null
                            activity.loadAvatar(model.url)
                            activity.baseInfo?.apply {
                                this.headUuid = model.headUuid
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNext(sourceActivity: ResolveActivity<*>) {
        // Passes the resume data and current step on, then finishes so that going back does not
        // return to this screen.
        EducationExperienceActivity.start(
            activity,
            activity.resumeData,
            activity.step
        )
        activity.finish()
    }
}
